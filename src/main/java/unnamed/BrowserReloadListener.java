/*
 * On click, reloads the view found under id 101 in the Browser; the cast requires that view to be
 * a WebView.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.ormma.view.Browser;

public final class BrowserReloadListener implements View.OnClickListener {
    private Browser browser;

    public BrowserReloadListener(Browser browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View view) {
        ((WebView) this.browser.findViewById(101)).reload();
    }
}
