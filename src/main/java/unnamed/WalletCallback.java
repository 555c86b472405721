/*
 * Wraps a MessageListener for a wallet change, in the same way AccountCallback does. A reply
 * starting with 'e' resends the action, account and amount as form fields "o", "a" and "c" through
 * the wallet's WebAccessor; any other reply goes to the caller.
 */
package unnamed;

import org.apache.http.message.BasicNameValuePair;

final class WalletCallback
implements MessageListener
{
	private final MessageListener callback;
	
	private final String account;
	private final String action;
	private final String amount;

	private WalletManager wallet;
	
	WalletCallback(WalletManager wallet, MessageListener callback, String prefix, String account, String change) {
		super();
		this.wallet = wallet;
		
		this.callback = callback;
		action = prefix;
		this.account = account;
		amount = change;
	}
	
	@Override
	public final void onResult(String string) {
		// An empty reply throws here, since charAt(0) needs at least one character.
		if (string.charAt(0) != 'e') {
			callback.onResult(string);
		} else {
			wallet.webAccessor.sendRequest(callback, new BasicNameValuePair("o", action), new BasicNameValuePair("a", account), new BasicNameValuePair("c", amount));
		}
	}
}
