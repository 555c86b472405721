/*
 * Runs one banner ad request and reports the outcome through the handler. It resets the shared
 * AdConfig and asks the view's requester to dispatch it. On result 1, the view's container selects
 * the ad, and the request's gravity field sorts it into message 1 or 3. Any other result, a thrown
 * exception or an unlisted gravity counts as a failure: the view's controller gets message 9
 * carrying the exception, or, with no controller, the view schedules another request.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sec.android.ad.AdHubView;

public final class BannerRequestTask implements Runnable
{
        private final Handler handler;
        private final AdConfig request;
        private final int requestType;
        private AdHubView hubView;
        
        public BannerRequestTask(final AdHubView adHubView, final Handler handler, final AdConfig request, final int requestType) {
            this.hubView = adHubView;
            this.handler = handler;
            this.requestType = requestType;
            this.request = request;
        }
        
        public final void run() {
            Log.d("SamsungAdHub", "ad request");
            this.request.reset();
            // 2 is the result kept when dispatchRequest throws, so an exception always ends as a
            // failure.
            int result = 2;
            Exception ex = null;
            try {
                result = AdHubView.getRequester(this.hubView).dispatchRequest(this.requestType, this.request);
            }
            catch (Exception e) {
                ex = e;
            }
            int receivedAd = result;
            if (receivedAd == 1) {
                receivedAd = 1;
                // A view with its own refresh rate puts its timeout on the request before the ad
                // is selected.
                if (this.hubView.hasOwnRefreshRate()) {
                    this.request.timeoutMs = this.hubView.getTimeoutMs();
                }
                AdHubView.getContainer(this.hubView).selectAd(this.request);
                // A gravity-2 ad labelled opx, in any letter case, is moved to 92; both still go
                // out as message 1.
                if (this.request.gravity == 2 && "opx".equalsIgnoreCase(this.request.label)) {
                    this.request.gravity = 92;
                }
                switch (this.request.gravity) {
                    default: {
                        receivedAd = 0;
                        break;
                    }
                    case 2:
                    case 7:
                    case 8:
                    case 91:
                    case 92: {
                        this.handler.sendEmptyMessage(1);
                        receivedAd = 1;
                        break;
                    }
                    case 1:
                    case 6: {
                        this.handler.sendEmptyMessage(3);
                        receivedAd = 1;
                        break;
                    }
                }
            }
            else {
                receivedAd = result;
            }
            if (receivedAd != 1) {
                if (AdHubView.getController(this.hubView) != null) {
                    final Message message = Message.obtain();
                    message.what = 9;
                    if (ex == null) {
                        // With no exception, as when dispatch returned something other than 1 or
                        // the gravity was unlisted, a TaggedException with a fixed text is sent
                        // instead.
                        ex = new TaggedException(null, "unknown ad type");
                    }
                    message.obj = ex;
                    this.handler.sendMessage(message);
                }
                else {
                    AdHubView.scheduleRequest(this.hubView, 1);
                }
            }
        }
    }
