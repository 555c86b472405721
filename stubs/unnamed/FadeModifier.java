// Stand-in for the engine's alpha fade.
package unnamed;

public class FadeModifier extends EntityModifier {
	private final float from, to;

	public FadeModifier(float d, float from, float to) { this(d, from, to, null); }

	public FadeModifier(float d, float from, float to, ModifierListener l) {
		super(d, l, null);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void apply(SpriteNode target, float p) {
		target.setAlpha(from + (to - from) * p);
	}
}
