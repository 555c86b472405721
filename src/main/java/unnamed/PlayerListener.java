/*
 * Receives start, pause and end notifications from a player.
 */
package unnamed;

public interface PlayerListener {
    
    public void onStart();
    public void onPause();
    public void onEnd();
}
