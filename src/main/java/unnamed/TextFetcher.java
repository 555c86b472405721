/*
 * Downloads the accessor's url with a GET on whatever thread runs it, and passes the whole body,
 * decoded as UTF-8, to the callback. Lines are joined with their line breaks removed. On any
 * failure the stack trace is printed and the callback is not called.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

final class TextFetcher 
implements Runnable
{
	private WebAccessor accessor;
	private final MessageListener callback;

	TextFetcher(WebAccessor accessor, MessageListener callback) {
		this.accessor = accessor;
		this.callback = callback;
	}

	@Override
	public final void run() {
		BufferedReader reader = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(accessor.url).openConnection();
			conn.setRequestMethod("GET");
			reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

			String output = "";
			String line = null;

			while ((line = reader.readLine()) != null) {
				output += line;
			}
			reader.close();

			// The callback runs on the fetching thread, not the thread that called fetchText.
			if (callback != null) callback.onResult(output);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (reader != null) reader.close();
			} catch (Exception e) {
			}
		}
	}
}
