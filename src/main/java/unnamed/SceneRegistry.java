package unnamed;

public final class SceneRegistry {
	public static SceneRegistry instance;
	
	private SceneManager sceneManager = SceneManager.getInstance();
	
	/**
	 * Names are registered before the scene singletons are built, because their constructors
	 * show and hide scenes and fetch layers by these names.
	 */
	public SceneRegistry() {
		sceneManager.registerScene("talk", 0);
		sceneManager.registerScene("skill", 1);
		sceneManager.registerScene("push", 2);
		sceneManager.registerScene("res", 3);
		sceneManager.registerScene("end", 4);
		sceneManager.registerScene("ach", 5);
		
		PushScene.getInstance();
		SkillScene.getInstance();
		TalkScene.getInstance();
		UnlockScene.getInstance();
	}
}
