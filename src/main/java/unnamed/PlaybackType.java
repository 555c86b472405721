/*
 * Names the two kinds of playback, audio and video.
 */
package unnamed;

public enum PlaybackType {
    PLAY_AUDIO, PLAY_VIDEO
}
