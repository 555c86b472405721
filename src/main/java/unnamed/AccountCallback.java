package unnamed;

import org.apache.http.message.BasicNameValuePair;

/**
 * Wraps a MessageListener for an account query. A reply that does not start with 'e' goes straight
 * to the caller; a reply starting with 'e' resends the query as a form request through the
 * wallet's WebAccessor.
 */
final class AccountCallback
implements MessageListener
{
	private final MessageListener callback;
	private final String account;
	
	private WalletManager wallet;

	AccountCallback(WalletManager wallet, MessageListener callback, String account) {
		super();
		
		this.wallet = wallet;
		
		this.callback = callback;
		this.account = account;
	}
	
	@Override
	public final void onResult(String string) {
		// An empty reply throws here, since charAt(0) needs at least one character.
		if (string.charAt(0) != 'e') {
			callback.onResult(string);
		} else {
			wallet.webAccessor.sendRequest(callback, new BasicNameValuePair("o", "GY"), new BasicNameValuePair("a", account));
		}
	}

}
