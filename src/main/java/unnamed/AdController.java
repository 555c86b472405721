/*
 * Declares the controls an ad controller exposes: start, stop, pause, resume, release, a mode, a
 * readiness check and an activity handler.
 */
package unnamed;

import android.os.Handler;

public interface AdController {
    void start();
    
    boolean isReady();
    
    void setMode(final int mode);
    
    void stop();
    
    void release();
    
    void onPause();
    
    void onResume();
    
    void setActivityHandler(final Handler handler);
}
