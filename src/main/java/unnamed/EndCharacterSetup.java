/*
 * Runs on the update thread to replace the end scene's character. The old sprite is moved
 * off-screen, hidden, cleared and detached, then a new sprite is built from the "char" texture for
 * ctCounter.
 */
package unnamed;

final class EndCharacterSetup implements Runnable {
	private EndScene owner;

	EndCharacterSetup(EndScene scene) {
		owner = scene;
	}

	public final void run() {
		if (owner.character != null) {
			owner.character.setPosition(-10000, -10000);
			owner.character.setVisible(false);
			owner.character.clearModifiers();
			owner.character.detachSelf();
		}

		owner.character = new Sprite(0, 0, 500, 477, owner.activity.getTextureRegion("char" + owner.gameData.ctCounter.getIntValue()).deepCopy());
		
		owner.layer.attachChild(owner.character);
		owner.activity.playSound("yooo");
	}
}
