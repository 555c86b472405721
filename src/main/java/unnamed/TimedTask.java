/*
 * A countdown driven by the engine. schedule adds the task to the engine captured at construction.
 * onUpdate adds each frame's deltaTime and calls onTick every interval when repeating, or once
 * otherwise. pause stops the counting without losing time. cancel removes the task either at once
 * or later on the update thread.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public class TimedTask implements Updatable {
	private boolean fired;
	boolean scheduled;
	private boolean paused;
	private float interval;
	private float elapsed;
	private float totalTime;
	private boolean repeating;
	Engine scheduler;

	public TimedTask(float interval) {
		this(interval, true);
	}

	public TimedTask(float interval, boolean repeating) {
		// YoActivity.engine is read here, so it must exist before a task is created.
		this.scheduler = YoActivity.engine;
		this.scheduled = false;
		this.paused = false;
		this.interval = interval;
		this.repeating = repeating;
	}

	public void onTick() {
	}

	public final void cancel(boolean bypassUI) {
		if (this.scheduled) {
			if (bypassUI) {
				onStop();
				// onStop runs now, but scheduled stays true until CancelRunnable runs, so a
				// schedule call in between does nothing.
				YoActivity.getInstance().runOnUpdateThread(
						new CancelRunnable(this));
			} else {
				this.scheduler.removeUpdatable(this);
				this.scheduled = false;
				onStop();
			}
		}
	}

	public void onStop() {
	}

	public final void resume(boolean keepTime) {
		if (this.paused) {
			this.paused = false;
			if (!keepTime) {
				reset();
			}
		}
	}

	public final void schedule() {
		if (!this.scheduled) {
			this.scheduler.addUpdatable(this);
			this.scheduled = true;
		}
	}

	public final void stop() {
		cancel(true);
	}

	public final void pause() {
		this.paused = true;
	}

	@Override
	public void onUpdate(float deltaTime) {
		if (!this.paused) {
			this.totalTime += deltaTime;
			if (this.repeating) {
				this.elapsed += deltaTime;
				// Several ticks can fire in one update: interval 1 with deltaTime 2.5 gives two
				// ticks and leaves 0.5. A repeating interval must be positive for this loop to
				// end.
				while (this.elapsed >= this.interval) {
					this.elapsed -= this.interval;
					onTick();
				}
			} else if (!this.fired) {
				this.elapsed += deltaTime;
				if (this.elapsed >= this.interval) {
					// After firing, a one-shot task stays silent until reset runs, for example
					// through resume(false).
					this.fired = true;
					onTick();
				}
			}
		}
	}

	@Override
	public void reset() {
		this.fired = false;
		this.elapsed = 0.0F;
		this.totalTime = 0.0F;
	}
}
