// Stand-in for the engine's EaseElasticOut (linear here).
package unnamed;

public class EaseElasticOut extends EaseFunction {
	private static final EaseElasticOut INSTANCE = new EaseElasticOut();

	public static EaseElasticOut get() { return INSTANCE; }
}
