// Stand-in for the engine's texture manager: it only keeps the loaded textures.
package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class TextureManager {
	private final Set<ITexture> loaded = new CopyOnWriteArraySet<ITexture>();

	public void loadTexture(ITexture texture) { loaded.add(texture); }
	public void loadTextures(ITexture texture) { loadTexture(texture); }
	public void unloadTexture(ITexture texture) { loaded.remove(texture); }
}
