// Stand-in for the engine's texture filtering options.
package unnamed;

public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
}
