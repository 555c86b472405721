package unnamed;

/**
 * Base for scenes that SceneManager knows by name. activate and deactivate act on that name.
 */
public abstract class NamedScene {
	protected String name;
	
	public NamedScene(String sceneName) {
		this.name = sceneName;
	}
	
	public void activate() {
		SceneManager.getInstance().activateScene(name);
	}
	
	public void deactivate() {
		SceneManager.getInstance().deactivateScene(name);
	}
}
