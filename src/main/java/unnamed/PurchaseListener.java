/*
 * Handles the wallet server's answer to a purchase. An answer of "false" means the balance was too
 * low: the confirmation label says so and the yes and no buttons are hidden. Any other answer is
 * read as the new balance. The current character is then marked as owned in the save, the sale is
 * reported to the analytics tracker, title 16 is unlocked and the OK button is shown.
 */
package unnamed;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Item;
import com.google.analytics.tracking.android.Transaction;
import com.welmelor.katana.R;

final class PurchaseListener implements MessageListener{
	
	private ConfirmBuyButton parent;
	
	PurchaseListener(ConfirmBuyButton parent){
		this.parent = parent;
	}

	@Override
	public void onResult(String message) {
		if (message.equals("false")) {

			parent.scene.buyConfirmLabel.setText(parent.scene
					.getString(R.string.noMoneyText));
			parent.scene.yesButton.setVisible(false);
			parent.scene.noButton.setVisible(false);

		} else {
			// A non-numeric answer throws before anything is saved, which leaves the character
			// locked and the wallet label showing noInternetText.
			try {
				parent.scene.buyAmount.setValue(Integer.valueOf(message));

				parent.scene.walletLabel.setText(""
						+ parent.scene.buyAmount.getIntValue());

				SaveData gameData = parent.scene.gameData;
				int type = parent.scene.currentChar;
				
				gameData.playerSave.setInt("ct" + type, 1);
				gameData.playerSave.save();
				
				// Track the purchase
		        Transaction t = new Transaction.Builder("BuyAction", 1000l)
		            .setAffiliation("Shop")
		            .setTotalTaxInMicros(0L)
		            .setShippingCostInMicros(0L)
		            .build();
		        t.addItem(new Item.Builder("char" + parent.scene.currentChar, "char" + parent.scene.currentChar, 1000l, 1L)
		             .setProductCategory("Character")
		             .build());
		        EasyTracker.getTracker().trackTransaction(t);
		        
		        gameData.unlockTitle(16);

				parent.scene.okButton.setVisible(true);

				parent.scene.buyConfirmLabel.setVisible(false);

			} catch (Exception e) {
				parent.scene.walletLabel.setText(parent.scene
						.getString(R.string.noInternetText));

			}
		}
	}
}
