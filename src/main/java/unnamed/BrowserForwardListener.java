/*
 * On click, finds the view with id 101 in the Browser and calls goForward on it; the cast requires
 * that view to be a WebView.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.ormma.view.Browser;

public final class BrowserForwardListener implements View.OnClickListener {
    private Browser browser;

    public BrowserForwardListener(Browser browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View view) {
        ((WebView) this.browser.findViewById(101))
                .goForward();
    }
}
