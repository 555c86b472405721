// Stand-in for the engine's image source with a size.
package unnamed;

public interface SizedImage {
	int getWidth();

	int getHeight();
}
