// Stand-in for the engine's EaseIn (linear here).
package unnamed;

public class EaseIn extends EaseFunction {
	private static final EaseIn INSTANCE = new EaseIn();

	public static EaseIn getInstance() { return INSTANCE; }
}
