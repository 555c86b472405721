/*
 * Takes the text entered for the defeat quote, stores it in the shared save data under the key
 * "lose" and saves the store right away.
 */
package unnamed;

final class LoseInputListener implements TextConsumer {

	private EditLoseButton button;

	LoseInputListener(EditLoseButton button) {
		this.button = button;
	}

	@Override
	public final void accept(final String text) {
		SaveData playerData = button.scene.playerData;
		playerData.loseText = text;
		playerData.textStore.setString("lose", playerData.loseText);
		playerData.textStore.save();
	}
}
