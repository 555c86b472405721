// Stand-in for the engine's popup manager: named layers on a HUD scene drawn over the current one.
package unnamed;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();
	private final HUD hud = new HUD();
	private final Map<String, EntityLayer> layers = new ConcurrentHashMap<String, EntityLayer>();
	private final Map<Float, String> order = new TreeMap<Float, String>();

	public static SceneManager getInstance() { return INSTANCE; }

	public synchronized void registerScene(String name, float index) {
		if (layers.containsKey(name)) return;
		EntityLayer layer = new EntityLayer();
		layer.setVisible(false);
		layers.put(name, layer);
		order.put(index, name);
		hud.detachChildren();
		for (String n : order.values()) hud.attachChild(layers.get(n));
	}

	public EntityLayer getLayer(String name) { return layers.get(name); }
	public HUD getCamera() { return hud; }
	public Scene getEngine() { return hud; }

	public void hideScene(String name) { layers.get(name).setVisible(false); }
	public void showScene(String name) { layers.get(name).setVisible(true); }

	synchronized void print(StringBuilder out) {
		for (String n : order.values()) {
			if (layers.get(n).isVisible()) {
				out.append("  popup ").append(n).append(":\n");
				layers.get(n).print(out, "    ");
			}
		}
	}
}
