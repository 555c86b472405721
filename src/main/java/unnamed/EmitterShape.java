package unnamed;

/** 
 * Emitter shape identifies the area particles are emitted from.
 *
 */
public enum EmitterShape {
	/**
	 * Each value needs a matching case in the ParticleEffect constructor, or no sprite is created.
	 */
	POINT,
	CIRCLE,
	CIRCLE_OUTLINE,
	RECTANGLE,
	RECTANGLE_OUTLINE
}
