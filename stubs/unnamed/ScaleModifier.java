// Stand-in for the engine's scale modifier, uniform or per axis.
package unnamed;

public class ScaleModifier extends EntityModifier {
	private final float fromX, toX, fromY, toY;

	public ScaleModifier(float d, float from, float to) { this(d, from, to, from, to, null, null); }
	public ScaleModifier(float d, float from, float to, EaseFunction e) { this(d, from, to, from, to, null, e); }
	public ScaleModifier(float d, float from, float to, ModifierListener l, EaseFunction e) { this(d, from, to, from, to, l, e); }
	public ScaleModifier(float d, float fromX, float toX, float fromY, float toY) { this(d, fromX, toX, fromY, toY, null, null); }
	public ScaleModifier(float d, float fromX, float toX, float fromY, float toY, EaseFunction e) { this(d, fromX, toX, fromY, toY, null, e); }
	public ScaleModifier(float d, float fromX, float toX, float fromY, float toY, ModifierListener l) { this(d, fromX, toX, fromY, toY, l, null); }

	public ScaleModifier(float d, float fromX, float toX, float fromY, float toY, ModifierListener l, EaseFunction e) {
		super(d, l, e);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
	}

	@Override
	protected void apply(SpriteNode target, float p) {
		target.setScale(fromX + (toX - fromX) * p, fromY + (toY - fromY) * p);
	}
}
