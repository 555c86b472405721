// Stand-in for the engine's alpha fade.
package unnamed;

public class ColorModifier2 extends EventSource {
	private final float from, to;

	public ColorModifier2(float d, float from, float to) { this(d, from, to, null); }

	public ColorModifier2(float d, float from, float to, ActionListener l) {
		super(d, l, null);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void apply(SpriteNode target, float p) {
		target.setAlpha(from + (to - from) * p);
	}
}
