/*
 * Lists media player states, each with a fixed number from 0 to 5 that reflects the order of the
 * lifecycle.
 */
package unnamed;

public enum PlayerState {
    MP_IDLE(0), MP_DESTROY(1), MP_PREPARING(2), MP_PREPARED(3), MP_START(4), MP_PAUSE(5);
    
    private PlayerState(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }
    
    /**
     * The order of these numbers matters, because PlayerStateHolder compares them to decide
     * whether the player is prepared.
     */
    private int value;
}
