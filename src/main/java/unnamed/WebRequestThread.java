/*
 * Posts the accessor's key/value field, followed by the given pairs in order, through postForm on
 * its own thread. The reply string goes to the callback if there is one. A null pairs array sends
 * only the accessor's field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

final class WebRequestThread extends Thread 
{
	private WebAccessor accessor;
	private final BasicNameValuePair[] pairs;
	private final MessageListener callback;
	
	WebRequestThread(WebAccessor accessor, BasicNameValuePair[] pairs, MessageListener callback) {
		super();
		this.accessor = accessor;
		
		this.pairs = pairs;
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		// This field always comes first; for WalletManager's accessor it is key "YoWallet_ent"
		// with value "wallet.xml".
		values.add(new BasicNameValuePair(accessor.key, accessor.value));
		
		if (pairs != null) {
			for (int i = 0; i < pairs.length; i++) {
				values.add(pairs[i]);
			}
		}
		
		if (callback != null) callback.onResult(accessor.postForm(values));
	}
}
