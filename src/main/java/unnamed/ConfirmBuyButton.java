/*
 * Confirms a character purchase. With isVibrationEnabled() false it only shows the noInternetText
 * string. Otherwise it refreshes the balance, asks the wallet manager to REDUCE the balance by the
 * scene's price, and hides the yes and no buttons while PurchaseListener waits for the answer.
 */
package unnamed;

import com.welmelor.katana.R;

final class ConfirmBuyButton extends ClickableSprite {
	
	CharSelectScene scene;

	ConfirmBuyButton(CharSelectScene scene,BaseScene parentScene,float x,float y,TextureRegion texture) {
		super(parentScene, 410f, 320f, texture);
		this.scene = scene;
	}

	@Override
	public void onClick() {

		scene.playSound("click");

		if (!scene.isVibrationEnabled()) {
			scene.buyButton.setVisible(false);
			scene.walletLabel.setText(scene.getString(R.string.noInternetText));
			
		} else {
			scene.fetchWallet();
			scene.shopClient.sendAction(ModifyMode.REDUCE, ""
					+ scene.price.getIntValue(), new PurchaseListener(this));
			
			setVisible(false);
			scene.noButton.setVisible(false);
			scene.yesButton.setVisible(false);
		}
	}
}
