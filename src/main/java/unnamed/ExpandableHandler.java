/*
 * Relays expandable-ad messages to the ad's activity handler after the base handler has processed
 * each one. Codes 7, 9, 11, 21 and 22 are forwarded: 7 goes on as 22, 9 as 22 then 11, and the
 * rest unchanged. Every other code stops here.
 */
package unnamed;

import android.os.Message;

import com.sec.android.ad.container.AdExpandable;

public final class ExpandableHandler extends BaseAdHandler
{
    private AdExpandable expandable;
    
    public ExpandableHandler(final AdExpandable expandable) {
        super();
        this.expandable = expandable;
    }
    
    public final void handleMessage(final Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 7: {
                AdExpandable.getActivityHandler(this.expandable).sendEmptyMessage(22);
                break;
            }
            // Example: message 9 queues 22 and then 11 on the activity handler, in that order.
            case 9: {
                AdExpandable.getActivityHandler(this.expandable).sendEmptyMessage(22);
                AdExpandable.getActivityHandler(this.expandable).sendEmptyMessage(11);
                break;
            }
            case 11: {
                AdExpandable.getActivityHandler(this.expandable).sendEmptyMessage(11);
                break;
            }
            case 21: {
                AdExpandable.getActivityHandler(this.expandable).sendEmptyMessage(21);
                break;
            }
            case 22: {
                AdExpandable.getActivityHandler(this.expandable).sendEmptyMessage(22);
                break;
            }
            default: {
                break;
            }
        }
    }
}
