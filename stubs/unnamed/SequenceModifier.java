// Stand-in for the engine's sequence modifier: its modifiers run one after another.
package unnamed;

public class SequenceModifier extends EntityModifier {
	private final EntityModifier[] steps;
	private int current;

	public SequenceModifier(EntityModifier... steps) { this(null, steps); }

	public SequenceModifier(ModifierListener l, EntityModifier... steps) {
		super(total(steps), l, null);
		this.steps = steps;
	}

	private static float total(EntityModifier[] steps) {
		float t = 0;
		for (EntityModifier s : steps) t += s.getWeight();
		return t;
	}

	@Override
	public float update(float seconds, SpriteNode target) {
		if (isFinished()) return seconds;
		begin(target);
		float left = seconds;
		while (current < steps.length) {
			left = steps[current].update(left, target);
			if (!steps[current].isFinished()) return 0;
			current++;
		}
		end(target);
		return left;
	}

	@Override
	public void reset() {
		super.reset();
		current = 0;
		for (EntityModifier s : steps) s.reset();
	}
}
