// Stand-in for the engine's EaseSineOut (linear here).
package unnamed;

public class EaseSineOut extends EaseFunction {
	private static final EaseSineOut INSTANCE = new EaseSineOut();

	public static EaseSineOut get() { return INSTANCE; }
}
