/*
 * Takes the text entered for the special move, stores it in the shared save data under the key
 * "skill" and saves the store right away.
 */
package unnamed;

final class SkillInputListener implements TextConsumer {

	private EditSkillButton button;

	SkillInputListener(EditSkillButton button) {
		this.button = button;
	}

	@Override
	public final void accept(final String text) {
		SaveData playerData = button.scene.playerData;
		playerData.skillText = text;
		playerData.textStore.setString("skill", playerData.skillText);
		playerData.textStore.save();
	}
}
