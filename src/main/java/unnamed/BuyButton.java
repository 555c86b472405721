/*
 * Button on the character screen that starts a purchase: clicking it hides itself and shows the
 * yes and no buttons along with the confirmation label.
 */
package unnamed;

final class BuyButton extends ClickableSprite {
	
	private CharSelectScene scene;

	BuyButton(CharSelectScene scene,BaseScene parentScene,float opacity,float y,TextureRegion texture) {
		super(parentScene, 470f, 320f, texture);
		this.scene = scene;
	}

	@Override
	public void onClick() {
		scene.playSound("click");
		setVisible(false);
		scene.yesButton.setVisible(true);
		scene.noButton.setVisible(true);
		scene.buyConfirmLabel.setVisible(true);
		scene.buyConfirmLabel.setText("確定購買?");
	}
}
