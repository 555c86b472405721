/*
 * Runs one video ad request and reports the outcome to the handler. A result of 1 becomes an empty
 * message with what 4. Any other result, or a thrown exception, becomes a message with what 9,
 * arg1 1001 and the exception in obj.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class VideoAdRequestTask implements Runnable {
    
    private final int adType;
    private final AdSession session;
    private final AdData adInfo;
    private final Handler handler;
    
    /**
     * The first argument is not stored.
     */
    public VideoAdRequestTask(int unused, int type, AdSession session, AdData adInfo, Handler handler) {
        this.adType = type;
        this.session = session;
        this.adInfo = adInfo;
        this.handler = handler;
    }
    
    @Override
    public final void run() {
        int type = 0;
        Exception exception = null;
        try {
            type = VideoAdRequester.requestAd(adType, session, this.adInfo);
        } catch (Exception e) {
            // A thrown request counts as failure; 2 is simply a value other than 1.
            type = 2;
            exception = e;
        }
        
        if (1 == type) {
            this.handler.sendEmptyMessage(4);
        } else {
            Message message = Message.obtain();
            message.what = 9; 
            message.arg1 = 1001; 
            message.arg2 = 0;
            // If requestAd returned without throwing but not 1, a network-unreachable exception is
            // sent instead, so obj is not null.
            message.obj = (null == exception) ? new TaggedException(null, "network is unreachable") : exception;
            this.handler.sendMessage(message);
        }
    }
}
