// Stand-in for the engine's texture manager: it only keeps the loaded textures.
package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class TextureManager {
	private final Set<nH> loaded = new CopyOnWriteArraySet<nH>();

	public void loadTexture(nH texture) { loaded.add(texture); }
	public void loadTextures(nH texture) { loadTexture(texture); }
	public void unloadTexture(nH texture) { loaded.remove(texture); }
}
