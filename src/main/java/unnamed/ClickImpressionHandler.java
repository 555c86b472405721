/*
 * Handler that, on any message, calls the page's clkimp JavaScript function with the HTML ad's
 * URL, inside the ad's web view. HtmlTouchListener posts to it with a delay after a tap.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.sec.android.ad.container.AdHtml;

final class ClickImpressionHandler extends Handler
{
    private HtmlTouchListener listener;
    
    ClickImpressionHandler(final HtmlTouchListener listener) {
        super();
        this.listener = listener;
    }
    
    public final void handleMessage(final Message message) {
        super.handleMessage(message);
        final StringBuffer sb = new StringBuffer("javascript:clkimp('");
        sb.append(AdHtml.getUrl(this.listener.html)).append("')");
        AdHtml.getWebView(this.listener.html).loadUrl(sb.toString());
    }
}
