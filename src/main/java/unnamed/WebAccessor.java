/*
 * Describes one HTTP endpoint as a url plus an optional key/value form field. postForm posts a
 * list of fields as a UTF-8 form and blocks until the reply. fetchText and sendRequest run a
 * TextFetcher or WebRequestThread on a new thread, so the callback receives the result off the
 * caller's thread.
 */
package unnamed;

import android.util.Log;

import com.welmelor.lib.YoActivity;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public final class WebAccessor 
{
	String key;
	String value;
	String url = "http://legacy.example/php/";
	
	/**
	 * key and value stay null with this constructor.
	 */
	public WebAccessor(String url) {
		this.url = url;
	}
	
	/**
	 * Builds a version page URL from the running activity's game package, with an empty key.
	 */
	public WebAccessor() {
		url = "http://server.example/version/";
		url += YoActivity.getInstance().getGamePackage() + ".html";
		key = "";
	}
	
	/**
	 * For example, domain "d/", page "p" and prefix "X" give url "d/p.php" and key "X_ent".
	 */
	public WebAccessor(String domain, String page, String prefix) {
		url = domain + page + ".php";
		key = prefix + "_ent";
	}
	
	/**
	 * Returns the body on status 200, "code N" on any other status, and "null" if the request
	 * throws.
	 */
	String postForm(List values) 
	{
		Log.e("WebAccessor", "connect to " + url);
		
		HttpPost httpPost = new HttpPost(url);
		
		HttpResponse response = null;
		DefaultHttpClient client = new DefaultHttpClient();
		
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(values, "UTF-8"));
			
			response = client.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == 200) {
				return EntityUtils.toString(response.getEntity(), "utf-8");
			} else {
				return "code " + response.getStatusLine().getStatusCode();
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on every return path and shuts down the client's connections, after the body
			// has already been read into a string.
			client.getConnectionManager().shutdown();
		}
		
		// Reached only when an exception was caught above.
		return "null";
	}
	
	public final void fetchText(MessageListener callback) {
		new Thread(new TextFetcher(this, callback)).start();
	}
	
	public final void sendRequest(MessageListener listener, BasicNameValuePair... params) {
		new WebRequestThread(this, params, listener).start();
	}
}
