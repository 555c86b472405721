// Stand-in for the engine: its update loop advances the updatables, timers, the current scene and the HUDs.
// No renderer: print() writes what the screen would show.
package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class Engine {
	public EngineOptions engineOptions;
	private final List<Updatable> updatables = new CopyOnWriteArrayList<Updatable>();
	private final ConcurrentLinkedQueue<Runnable> runnables = new ConcurrentLinkedQueue<Runnable>();
	private final TextureManager textureManager = new TextureManager();
	private final Camera camera;
	private volatile Scene scene;
	private long lastTick;
	private UpdateThread thread;

	public Engine(EngineOptions options) {
		this.engineOptions = options;
		this.camera = new Camera(options.width, options.height);
	}

	public Camera getCamera() { return camera; }
	public TextureManager getTextureManager() { return textureManager; }

	/** Sets the scene that is shown and updated. */
	public void setScene(Scene scene) { this.scene = scene; }
	public Scene getScene() { return scene; }

	public void addUpdatable(Updatable u) { updatables.add(u); }
	public void removeUpdatable(Updatable u) { updatables.remove(u); }
	public void registerUpdateHandler(Updatable u) { addUpdatable(u); }
	public void unregisterUpdateHandler(Updatable u) { removeUpdatable(u); }

	/** Runs the runnable at the start of the next update. */
	public void runOnUpdateThread(Runnable r) { runnables.add(r); }

	public synchronized void start() {
		if (thread == null) {
			lastTick = System.nanoTime();
			thread = new UpdateThread(this);
			thread.start();
		}
	}

	public synchronized void stop() {
		if (thread != null) {
			thread.interrupt();
			thread = null;
		}
	}

	/** Waits for the next frame (a sixtieth of a second), then updates by the time since the last. */
	public void tick() throws InterruptedException {
		Thread.sleep(16);
		long now = System.nanoTime();
		long elapsed = now - lastTick;
		lastTick = now;
		update(elapsed);
	}

	public void update(long nanos) {
		float seconds = nanos / 1e9f;
		synchronized (this) {
			Runnable r;
			while ((r = runnables.poll()) != null) r.run();
			for (Updatable u : updatables) u.onUpdate(seconds);
			Scene s = scene;
			if (s != null) s.onUpdate(seconds);
			SceneManager.getInstance().getCamera().onUpdate(seconds);
			camera.onUpdate(seconds);
		}
	}

	/** A touch in camera coordinates: the HUD scene first, then the current scene. */
	public synchronized boolean onTouch(boolean down, float x, float y) {
		if (SceneManager.getInstance().getCamera().onTouch(down, x, y)) return true;
		Scene s = scene;
		return s != null && s.onTouch(down, x, y);
	}

	/** The renderer's stand-in: the shown entities of the scene, its popups and the HUD, as text. */
	public synchronized String print() {
		StringBuilder out = new StringBuilder();
		Scene s = scene;
		if (s != null) s.print(out, "  ");
		SceneManager.getInstance().print(out);
		camera.print(out, "  ");
		return out.toString();
	}
}
