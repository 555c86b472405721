package unnamed;

/**
 * Base for scenes that SceneManager knows by name. hide and show act on that name.
 */
public abstract class NamedScene {
	protected String name;
	
	public NamedScene(String sceneName) {
		this.name = sceneName;
	}
	
	public void hide() {
		SceneManager.getInstance().hideScene(name);
	}
	
	public void show() {
		SceneManager.getInstance().showScene(name);
	}
}
