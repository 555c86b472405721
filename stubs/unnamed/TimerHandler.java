// Stand-in for the engine's timer: calls its listener every interval, once or repeating.
package unnamed;

public class TimerHandler implements Updatable {
	private final float interval;
	private final boolean repeat;
	private final TimerListener listener;
	private float elapsed;
	private boolean done;

	public TimerHandler(float interval, boolean repeat, TimerListener listener) {
		this.interval = interval;
		this.repeat = repeat;
		this.listener = listener;
	}

	@Override
	public void onUpdate(float seconds) {
		if (done) return;
		elapsed += seconds;
		while (!done && elapsed >= interval) {
			elapsed -= interval;
			done = !repeat;
			listener.onTick(this);
		}
	}

	@Override
	public void reset() {
		elapsed = 0;
		done = false;
	}
}
