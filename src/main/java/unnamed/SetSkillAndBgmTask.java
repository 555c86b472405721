package unnamed;

/**
 * Puts the next opponent into the skill showdown: its portrait, its name and its skill text. The
 * portraits are swapped on the engine thread.
 */
final class SetSkillAndBgmTask implements Runnable {
	private final SkillScene scene;
	private final int charIndex;
	private final String name;
	private final String skillText;

	SetSkillAndBgmTask(SkillScene scene, int charIndex, String name, String skillText) {
		this.scene = scene;
		this.charIndex = charIndex;
		this.name = name;
		this.skillText = skillText;
	}

	@Override
	public final void run() {
		scene.activity.runOnUpdateThread(new CharacterSwapAction(scene, charIndex, name, skillText));
	}
}
