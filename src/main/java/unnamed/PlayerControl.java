/*
 * Callbacks and commands for a media player view: lifecycle events, playback and seeking, progress
 * and buffer reporting, control visibility, and fullscreen, mute and loop toggles.
 */
package unnamed;

public interface PlayerControl {

    void onStart();
    
    void onPrepared();
    
    void onError();
    
    void onComplete();
    
    void release();
    
    void stop();
    
    void setSource(String src);

    void showOverlay();
    
    void play();
    
    void showProgress(int progress, int maxProgress);
    
    void updateBuffer (int progress, int buffer);
    
    void showControls();
    
    void hideControls();
    
    void setFullscreen(boolean value);
    
    void setMuted(boolean value);
    
    void seekTo(int ms);
    
    void setLooping(boolean value);
}
