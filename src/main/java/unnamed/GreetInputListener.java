/*
 * Takes the text entered for the greeting, stores it in the shared save data under the key "greet"
 * and saves the store right away.
 */
package unnamed;

final class GreetInputListener implements TextConsumer {

	private EditGreetButton button;

	GreetInputListener(EditGreetButton button) {
		this.button = button;
	}

	@Override
	public final void accept(final String text) {
		SaveData playerData = button.scene.playerData;
		playerData.greetText = text;
		playerData.textStore.setString("greet", playerData.greetText);
		playerData.textStore.save();
	}
}
