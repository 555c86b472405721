/*
 * Stores the wallet server's balance reply in buyAmount, treating "false" and "null" as 0, and
 * shows it in the wallet label.
 */
package unnamed;

final class WalletResponseListener implements MessageListener {
	
	private CharSelectScene scene;
	
	WalletResponseListener(CharSelectScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void onResult(String message) {
		if (message.equals("false") || message.equals("null")) {
			scene.buyAmount.setValue(0);
		} else {
			scene.buyAmount.setValue(Integer.valueOf(message));
		}
		scene.walletLabel.setText(scene.buyAmount + "");
	}
}
