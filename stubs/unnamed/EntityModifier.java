// Stand-in for the engine's entity modifier: it runs for its duration and tells its listener when it starts and ends.
package unnamed;

public abstract class EntityModifier {
	protected final float duration;
	protected final ModifierListener listener;
	protected final EaseFunction ease;
	private float elapsed;
	private boolean started, finished;

	protected EntityModifier(float duration, ModifierListener listener, EaseFunction ease) {
		this.duration = duration;
		this.listener = listener;
		this.ease = ease == null ? EaseFunction.get() : ease;
	}

	/** The duration. */
	public float getWeight() { return duration; }

	public boolean isFinished() { return finished; }

	public void reset() {
		elapsed = 0;
		started = finished = false;
	}

	/** Advances by seconds and returns the time left over once it has finished. */
	public float update(float seconds, SpriteNode target) {
		if (finished) return seconds;
		begin(target);
		float used = Math.min(seconds, duration - elapsed);
		elapsed += used;
		apply(target, duration <= 0 ? 1 : ease.getPercentage(elapsed / duration));
		if (elapsed < duration) return 0;
		end(target);
		return seconds - used;
	}

	protected final void begin(SpriteNode target) {
		if (!started) {
			started = true;
			if (listener != null) listener.onModifierStarted(this, target);
		}
	}

	protected final void end(SpriteNode target) {
		finished = true;
		if (listener != null) listener.onModifierFinished(this, target);
	}

	/** Sets the target's value at this point, from 0 to 1. */
	protected void apply(SpriteNode target, float percentage) {
	}
}
