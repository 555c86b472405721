/*
 * Wallet shortcut: when the wallet app is not installed, a click opens the scene's link for it;
 * otherwise the click only plays the sound.
 */
package unnamed;

final class WalletButton extends ClickableSprite {
	
	private CharSelectScene scene;

	WalletButton(CharSelectScene scene,BaseScene parentScene, float opacity, float y, TextureRegion texture) {
		super(parentScene, 427f, 55f, texture);
		this.scene = scene;
	}

	@Override
	public void onClick() {
		scene.playSound("click");
		if (!scene.isAppInstalled("yowallet"))
			scene.openUrl("yowallet");
	}
}
