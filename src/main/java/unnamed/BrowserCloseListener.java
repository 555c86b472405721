/*
 * Finishes the Browser activity when the view it listens to is clicked, closing the browser
 * screen.
 */
package unnamed;

import android.view.View;

import com.ormma.view.Browser;

public final class BrowserCloseListener implements android.view.View.OnClickListener {
    private Browser browser;

    public BrowserCloseListener(Browser browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View view) {
        this.browser.finish();
    }
}
