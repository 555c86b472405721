// Stand-in for the engine's EaseSineIn (linear here).
package unnamed;

public class EaseSineIn extends EaseFunction {
	private static final EaseSineIn INSTANCE = new EaseSineIn();

	public static EaseSineIn get() { return INSTANCE; }
}
