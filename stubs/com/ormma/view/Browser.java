// Stand-in for the ORMMA SDK's in-app browser: the page of the intent's "url" extra in a WebView
// (id 101) with Back, Forward, Reload and Close buttons, run by the bundled listeners.
package com.ormma.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.BackClickListener;
import unnamed.BrowserCloseListener;
import unnamed.BrowserForwardListener;
import unnamed.BrowserReloadListener;
import unnamed.FullscreenVideoChromeClient;

public class Browser extends Activity {
	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout bar = new LinearLayout(this);
		bar.addView(button("Back", new BackClickListener(this)));
		bar.addView(button("Forward", new BrowserForwardListener(this)));
		bar.addView(button("Reload", new BrowserReloadListener(this)));
		bar.addView(button("Close", new BrowserCloseListener(this)));
		root.addView(bar);
		WebView web = new WebView(this);
		web.setId(101);
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new WebViewClient());
		web.setWebChromeClient(new FullscreenVideoChromeClient(this, (byte) 0));
		root.addView(web, new LinearLayout.LayoutParams(-1, -1));
		setContentView(root);
		web.loadUrl(getIntent().getStringExtra("url"));
	}

	private Button button(String text, android.view.View.OnClickListener listener) {
		Button b = new Button(this);
		b.setText(text);
		b.setOnClickListener(listener);
		return b;
	}
}
