// Stand-in for the engine's screen orientations.
package unnamed;

public final class ResolutionPolicy {
	public static final int LANDSCAPE = 0;
}
