// Stand-in for the engine's eases: every ease is linear here.
package unnamed;

public class EaseFunction {
	private static final EaseFunction INSTANCE = new EaseFunction();

	public static EaseFunction get() { return INSTANCE; }
	public static EaseFunction getInstance() { return INSTANCE; }

	public float getPercentage(float p) { return p; }
}
