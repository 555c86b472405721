/*
 * Backs out of a purchase confirmation by hiding itself, the yes button and the confirmation
 * label, and bringing the buy button back.
 */
package unnamed;

final class CancelBuyButton extends ClickableSprite {
	
	private CharSelectScene scene;

	CancelBuyButton(CharSelectScene scene,BaseScene parentScene,float x,float y,TextureRegion texture) {
		super(parentScene, 535f, 320f, texture);
		this.scene = scene;
	}

	@Override
	public void onClick() {
		scene.playSound("click");
		setVisible(false);
		scene.yesButton.setVisible(false);
		scene.buyButton.setVisible(true);
		scene.buyConfirmLabel.setVisible(false);
	}
}
