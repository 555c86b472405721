/*
 * Touch listener for HTML ads that records a tap on type 92 ads, so AdWebViewClient can treat the
 * next resource load as a click, and schedules the click-impression script.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.sec.android.ad.container.AdHtml;

public final class HtmlTouchListener implements View.OnTouchListener
{
    AdHtml html;
    
    public HtmlTouchListener(final AdHtml html) {
        this.html = html;
    }
    
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Action 2 is ACTION_MOVE and 1 is ACTION_UP. Other actions pass through to the web view.
        if (motionEvent.getAction() != 2) {
            if (motionEvent.getAction() != 1) {
                return false;
            }
            if (AdHtml.getType(this.html) == 92) {
                // The script runs 1500 ms later through a new handler on this thread. Returning
                // false still lets the web view handle the tap.
                new ClickImpressionHandler(this).sendEmptyMessageDelayed(0, 1500L);
                AdHtml.setClicked(this.html, true);
                return false;
            }
            return false;
        }
        // Move events are consumed
        return true;
    }
}
