/*
 * Sends wallet requests for the account id kept in an encrypted local save file. The constructor
 * loads that file and sets up a WebAccessor for the HTTP path. sendAction and requestAccount
 * reload the file and answer "false" when no account is stored. Otherwise they send a socket
 * message whose reply goes through WalletCallback or AccountCallback, which retry over HTTP on an
 * 'e' reply. With no network, both methods return without calling the callback.
 */
package unnamed;

import android.util.Log;

import com.welmelor.lib.YoActivity;

public final class WalletManager 
{
	WebAccessor webAccessor;
	
	private YoActivity activity;
	private SaveFile storage;
	
	public WalletManager(final YoActivity activity) 
	{
		this.activity = activity;
		
		webAccessor = new WebAccessor("http://server.example/php/", "YoWalletAccessPoint", "YoWallet");
		webAccessor.value = "wallet.xml";
		
		SaveFile info = SaveFileManager.getInstance().openFile("info", ".usr");
		info.encrypted = true;
		// The key comes from xorEncodeToCodes with every '-' removed.
		info.encryptionKey = AdUtils.xorEncodeToCodes("ENCRYPTION_KEY_PLACEHOLDER", "android_id").replaceAll("-", "");
		info.folderName = "YoWallet";

		storage = info.load();
		// The text "null" is treated as no stored account; when an account exists, saveDisabled is
		// set on the file.
		if (storage.getString("a").equals("null") == false) {
			storage.saveDisabled = true;
		}
	}
	
	private SaveFile getStorage() {
		// Reloads the existing storage object before each request; the return value of load is not
		// used.
		storage.load();
		return storage;
	}

	public final void sendAction(ModifyMode action, String change, MessageListener callback) 
	{
		if (activity.isNetworkAvailable() == false) 
			return;

		getStorage();
		String account = storage.getString("a");
		if (account.equals("null")) {
			callback.onResult("false");
			return;
		}

		String prefix = null;
		// Any other ModifyMode value leaves prefix null, which string concatenation then sends as
		// the text "null".
		switch (action) {
		case MODIFY:
			prefix = "MY"; break;
		case REDUCE:
			prefix = "RY"; break;
		}

		// For example, MODIFY with account "A1" and change "5" sends "o:MY!a:A1!c:5".
		new SocketClient("server.example", 4000, new WalletCallback(this, callback, prefix, account, change), 
					     new OutgoingMessage("o:" + prefix + "!a:" + account + "!c:" + change));
	}

	public final void requestAccount(MessageListener callback) 
	{
		if (activity.isNetworkAvailable() == false) 
			return;

		getStorage();
		String account = storage.getString("a");
		Log.e("YoActivity", "YoAccount loaded");
		
		if (account.equals("null")) {
			callback.onResult("false");
			return;
		}
		
		new SocketClient("server.example", 4000, new AccountCallback(this, callback, account), 
					     new OutgoingMessage("o:GY" + "!a:" + account));
	}
}
