/*
 * Holds one player's state, which starts at MP_IDLE.
 */
package unnamed;

public final class PlayerStateHolder {
    
    public PlayerState state = PlayerState.MP_IDLE;
    
    /**
     * Compares the numbers: PREPARED(3), START(4) and PAUSE(5) count as prepared, while IDLE,
     * DESTROY and PREPARING do not.
     */
    public boolean isPrepared() {
        if(this.state.getValue() >= PlayerState.MP_PREPARED.getValue()) {
            return true;
        } else {
            return false;
        }
    }
}
