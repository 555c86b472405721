/*
 * Dispatches messages to the static handlers of AdActivity by their what code: 11 goes to
 * handleReady, 21 to handleProgress and 22 to handleFinish. Other codes are ignored, and each case
 * passes the activity given at construction.
 */
package unnamed;

import android.os.Message;

import com.sec.android.ad.AdActivity;

public final class AdActivityHandler extends BaseAdHandler {
    private AdActivity activity;

    public AdActivityHandler(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 11:
                AdActivity.handleReady(this.activity);
                break;
            // arg1 is compared only with 100, so any other value, such as 50, passes false.
            case 21:
                // arg1 of 100 marks completion
                if (message.arg1 == 100) {
                    AdActivity.handleProgress(this.activity, true);
                } else {
                    AdActivity.handleProgress(this.activity, false);
                }
                break;
            case 22:
                AdActivity.handleFinish(this.activity);
                break;
            default:
                break;
        }
    }
}
