// Stand-in for the engine's timer callback.
package unnamed;

public interface TimerListener {
	void onTick(TimerHandler handler);
}
