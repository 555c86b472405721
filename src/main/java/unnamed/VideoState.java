/*
 * Lists the states of video playback, from loading through playing and paused to idle or
 * destroyed.
 */
package unnamed;

public enum VideoState {

    VIDEO_LOADING,
    VIDEO_PLAYING,
    VIDEO_IDLE,
    VIDEO_PAUSED,
    VIDEO_DESTROYED;
}
