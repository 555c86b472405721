package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the image at the URL on a thread of its own and hands the bitmap to the callback.
 */
public final class ImageDownloader 
extends Thread
{
	private final String url;
	private final ImageCallback callback;

	public ImageDownloader(ImageLoadParams params, String url, ImageCallback callback)
	{
		this.url = url;
		this.callback = callback;
	}

	@Override
	public final void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("GET");
			InputStream in = conn.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();

			if (bitmap == null) {
				Log.e("YoImageDownloader", "not an image: " + url);
			} else {
				callback.onResult(url, bitmap);
			}
		} catch (Exception e) {
			Log.e("YoImageDownloader", "" + e.getMessage());
		}
	}
}
