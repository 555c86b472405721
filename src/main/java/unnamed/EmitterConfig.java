package unnamed;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds settings for a particle emitter.
 *
 */
public final class EmitterConfig {
	
	/** Type of area to emit particle from. */
	public EmitterShape shape = EmitterShape.POINT;

	public int originX = 0;
	public int originY = 0;

	int columns;
	int rows;
	int frameIndex;
	TextureRegion region;

	/**
	 * Particle velocity. Default is 0.
	 */
	public float velocity = 0;

	public float shapeWidth = 0;
	public float shapeHeight = 0;

	/**
	 * -1 means infinite life. ParticleEffect uses a fixed lifeMin when lifeMin exceeds lifeMax.
	 */
	public float lifeMin = -1;
	public float lifeMax = -1;
	public boolean looping = false;

	/**
	 * The default is additive blending: source scaled by its alpha, added to the destination
	 * unchanged.
	 */
	public int blendSrc = GL10.GL_SRC_ALPHA;
	public int blendDst = GL10.GL_ONE;

	ParticleScaleModifier scaleRange = null;
	AlphaModifier alphaRange = null;
	TintModifier tintRange = null;
	RotationModifier rotationRange = null;
	
	ColorRangeModifier colorRange = null;
	SizeModifier sizeRange = null;

	public EmitterConfig(TextureRegion region, int imageColumns, int imageRows, int startIndex) {
		this.region = region;
		columns = imageColumns;
		rows = imageRows;
		this.frameIndex = startIndex;
	}

	/**
	 * Scales particles between each min max.
	 */
	public final void setScaleRange(float scaleMin, float scaleMax) {
		// Each setter replaces any earlier modifier of its kind. A null modifier is not added to
		// the sprite.
		scaleRange = new ParticleScaleModifier(scaleMin, scaleMax);
	}

	/**
	 * This color will change between each color range.
	 * @param r
	 * @param g
	 * @param b
	 * @param a
	 */
	public final void setColorRange(float r, float g, float b, float a) {
		colorRange = new ColorRangeModifier(r, g, b, a);
	}

	/**
	 * Fades particles alpha between 0.7 and 1.0; the arguments are ignored.
	 */
	public final void setAlphaRange(float alphaMin, float alphaMax) {
		alphaRange = new AlphaModifier(0.7f, 1.0f);
	}
	
	/**
	 * Rotates particles from 0 to 360 degrees; the arguments are ignored.
	 */
	public final void setRotationRange(float min, float max) {
		rotationRange = new RotationModifier(0, 360);
	}
	
	/**
	 * Both arguments are passed straight through, unlike the alpha and rotation setters.
	 */
	public final void setSizeRange(float min, float max) {
		sizeRange = new SizeModifier(min, max);
	}
}
