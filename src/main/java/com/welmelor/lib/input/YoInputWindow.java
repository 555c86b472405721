package com.welmelor.lib.input;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelor.katana.R;

import unnamed.InputConfirmListener;
import unnamed.InputDispatcher;
import unnamed.TextConsumer;
import unnamed.TextLabel;

/**
 * A window that asks for one line of text. The caller sets the prompt, the text to start from and
 * the listener before starting it; confirming hands the text on through InputConfirmListener.
 */
public class YoInputWindow extends Activity {
	public static int maxLength;
	public static InputDispatcher inputListener;
	public static TextConsumer inputConsumer;
	private static String prompt = "";
	private static String initialText = "";

	public static void setPrompt(String text, TextLabel label) {
		prompt = text;
	}

	public static void setInitialText(String text, int max) {
		initialText = text;
		maxLength = max;
	}

	public static void setListener(InputDispatcher listener) {
		inputListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.input_window);
		((TextView) findViewById(R.id.prompt)).setText(prompt);
		EditText edit = (EditText) findViewById(R.id.editText1);
		edit.setText(initialText);
		findViewById(R.id.confirm).setOnClickListener(new InputConfirmListener(this));
	}
}
