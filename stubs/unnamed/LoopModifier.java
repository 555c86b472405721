// Stand-in for the engine's loop modifier: it repeats its modifier until the modifiers are cleared.
package unnamed;

public class LoopModifier extends EntityModifier {
	private final EntityModifier step;

	public LoopModifier(EntityModifier step) {
		super(Float.POSITIVE_INFINITY, null, null);
		this.step = step;
	}

	@Override
	public float update(float seconds, SpriteNode target) {
		float left = seconds;
		do {
			left = step.update(left, target);
			if (step.isFinished()) step.reset();
		} while (left > 0 && step.getWeight() > 0);
		return 0;
	}

	@Override
	public void reset() {
		super.reset();
		step.reset();
	}
}
