/*
 * Handles the back button of a Browser.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.ormma.view.Browser;

public final class BackClickListener implements View.OnClickListener {
    
    private Browser browser;
    
    public BackClickListener(Browser b) {
        this.browser = b;
    }
    
    @Override
    public void onClick(View v) {
        // The browser must contain a WebView with id 101; otherwise webview is null and the call
        // below throws.
        WebView webview = (WebView) this.browser.findViewById(101);
        // Goes back in web history while possible, and closes the browser only once no history is
        // left.
        if (webview.canGoBack()) { webview.goBack(); }
        else {
            this.browser.finish();
        }
    }
}
