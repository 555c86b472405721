// Stand-in for the engine's texture: a size, and the names of the images placed on it.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Texture2 implements nH {
	private final int width, height;
	private final Map<String, String> names = new ConcurrentHashMap<String, String>();

	public Texture2(int width, int height, TextureOptions options) {
		this.width = width;
		this.height = height;
	}

	@Override
	public int getWidth() { return width; }

	@Override
	public int getHeight() { return height; }

	public void place(String name, int x, int y) { names.put(x + "," + y, name); }

	public String nameAt(int x, int y) { return names.get(x + "," + y); }
}
