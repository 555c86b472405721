/*
 * Handles the notification messages that AdHub registers it to receive from the video layout,
 * after the base handler has processed each message. The message codes 7, 9, 11 and 31 each return
 * the shared AdHub.adState to AD_READY. That lifts the AD_LOADING guard in AdHub.showAd, so
 * another ad can be started. Any other code leaves the state unchanged.
 */
package unnamed;

import android.os.Message;

final class AdHandler extends BaseAdHandler {

    private AdHub hub;

    AdHandler(AdHub hub) {
        super();
        this.hub = hub;
    }

    @Override
    public void handleMessage(Message message) {
        // The base handler sees every message first, so its work is done before the ad state
        // changes.
        super.handleMessage(message);

        switch (message.what) {
        case 7:
            AdHub.adState.setState(AdStatus.AD_READY);
            if (null != hub.listener) {
                switch(message.arg1) {
                case 1001:
                    break;
                default:
                    break;
                }
            }
            break;
        case 9:
            AdHub.adState.setState(AdStatus.AD_READY);
            if (null != hub.listener) {
                // message.obj must be an Exception or null; any other type throws
                // ClassCastException here, and null is replaced by a TaggedException with a
                // generic message.
                Exception exception = (Exception) message.obj;
                if (exception == null) { 
                	exception = new TaggedException(null, "unknown error");
                }
                			 
                switch(message.arg1) {
                case 1001:
                    break;
                default:
                    break;
                }
            }
            break;
        case 11:
            AdHub.adState.setState(AdStatus.AD_READY);
            if (null != hub.listener) {
            }
            break;
        case 31:
            AdHub.adState.setState(AdStatus.AD_READY);
            if (null != hub.listener) {
            }
            break;
        default:
            break;
        }
    }
}
