// Stand-in for the engine's EaseOut (linear here).
package unnamed;

public class EaseOut extends EaseFunction {
	private static final EaseOut INSTANCE = new EaseOut();

	public static EaseOut getInstance() { return INSTANCE; }
}
