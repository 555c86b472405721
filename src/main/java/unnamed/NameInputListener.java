/*
 * Takes the entered player name, stores it in the shared save data under the key "name" and saves
 * the store right away.
 */
package unnamed;

final class NameInputListener implements TextConsumer {

	private EditNameButton button;

	NameInputListener(EditNameButton button) {
		this.button = button;
	}

	@Override
	public final void accept(final String text) {
		SaveData playerData = button.scene.playerData;
		playerData.name = text;
		playerData.textStore.setString("name", playerData.name);
		playerData.textStore.save();
	}
}
