/*
 * Makes the shown character the player's choice. It stores the page in ctCounter and under the
 * "ct" save key, writes the save and hides OK, which matches showCharacter's rule for the selected
 * character.
 */
package unnamed;

final class SelectCharButton extends ClickableSprite {
	
	private CharSelectScene scene;

	SelectCharButton(CharSelectScene scene,BaseScene parentScene,float x,float y,TextureRegion texture) {
		super(parentScene, 470f, 320f, texture);
		this.scene = scene;
	}

	@Override
	public void onClick() {
		scene.playSound("click");
		SaveData gameData = scene.gameData;
		int type = scene.currentChar;
		
		gameData.ctCounter.setValue(type);
		gameData.playerSave.setInt("ct", type);
		gameData.playerSave.save();
		
		scene.okButton.setVisible(false);
	}
}
