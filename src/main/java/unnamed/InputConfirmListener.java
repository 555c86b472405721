/*
 * Click handler for the input window's confirm button. It takes the typed text with spaces removed
 * and shortens it when it is longer than YoInputWindow.maxLength. It passes the result to the
 * window's static listener and consumer when they are set, then closes the window.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.welmelor.katana.R;
import com.welmelor.lib.input.YoInputWindow;

public final class InputConfirmListener implements View.OnClickListener {
	private YoInputWindow w;

	public InputConfirmListener(YoInputWindow w) {
		this.w = w;
	}

	@Override
	public final void onClick(View v) {
		String result = ((EditText) this.w.findViewById(R.id.editText1)).getText()
				.toString();
		result = result.replaceAll(" ", "");
		// The check only applies when maxLength is positive and the text's byte length is over it.
		if ((YoInputWindow.maxLength > 0)
				&& (result.getBytes().length > YoInputWindow.maxLength)) {
			String temp = "";
			for (int i = 1; i <= result.length(); i++) {
				temp = result.substring(0, i);
				// Scores about two units for every three bytes, so in UTF-8 a three-byte character
				// weighs 2 and an ASCII one 1. With maxLength 4 and "abcdef", the prefixes of 1 to
				// 4 characters score 2, 3, 3 and 4; the fifth scores 5 and breaks, and "abcde" is
				// then cut to four characters.
				if (temp.getBytes().length / 3 * 2 + temp.getBytes().length % 3
						+ 1 > YoInputWindow.maxLength) {
					break;
				}
			}
			result = temp.length() > YoInputWindow.maxLength ? temp.substring(0,
					YoInputWindow.maxLength) : temp;
		}
		if (YoInputWindow.inputListener != null) {
			YoInputWindow.inputListener.dispatch(result);
		}
		if (YoInputWindow.inputConsumer != null) {
			YoInputWindow.inputConsumer.accept(result);
		}
		this.w.finish();
	}
}
