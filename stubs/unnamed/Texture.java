// Stand-in for the engine's texture: the names of the images placed on it.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Texture implements ITexture {
	private final Map<String, String> names = new ConcurrentHashMap<String, String>();

	public Texture(int width, int height, TextureOptions options) {
	}

	public void place(String name, int x, int y) { names.put(x + "," + y, name); }

	public String nameAt(int x, int y) { return names.get(x + "," + y); }
}
