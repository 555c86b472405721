// Stand-in for the engine's move along X.
package unnamed;

public class MoveModifier extends EntityModifier {
	private final float fromX, toX;

	public MoveModifier(float duration, float fromX, float toX) { this(duration, fromX, toX, null, null); }
	public MoveModifier(float duration, float fromX, float toX, ModifierListener l) { this(duration, fromX, toX, l, null); }
	public MoveModifier(float duration, float fromX, float toX, EaseFunction e) { this(duration, fromX, toX, null, e); }

	public MoveModifier(float duration, float fromX, float toX, ModifierListener l, EaseFunction e) {
		super(duration, l, e);
		this.fromX = fromX;
		this.toX = toX;
	}

	@Override
	protected void apply(SpriteNode target, float p) {
		target.setX(fromX + (toX - fromX) * p);
	}
}
