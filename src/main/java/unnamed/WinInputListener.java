/*
 * Takes the text entered for the victory quote, stores it in the shared save data under the key
 * "win" and saves the store right away.
 */
package unnamed;

final class WinInputListener implements TextConsumer {

	private EditWinButton button;

	WinInputListener(EditWinButton button) {
		this.button = button;
	}

	@Override
	public final void accept(final String text) {
		SaveData playerData = button.scene.playerData;
		playerData.winText = text;
		playerData.textStore.setString("win", playerData.winText);
		playerData.textStore.save();
	}
}
