/*
 * Loads an image from a URL on a background thread and hands it, together with a view id, to an
 * ImageCallback on the UI thread. Any failure while loading is swallowed and delivered as a null
 * drawable. In gif mode the bytes are decoded as a Movie first; an animated result is kept in the
 * movie field and not passed to the callback.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.Movie;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public final class ImageLoaderTask extends AsyncTask {
    private final int viewId;
    private final ImageCallback callback;
    private final boolean gifMode;

    /**
     * Written in the background step and read in onPostExecute; AsyncTask makes writes from
     * doInBackground visible there.
     */
    private boolean isAnimated = false;
    private Movie movie;
    
    public ImageLoaderTask(int viewId, ImageCallback callback, boolean gifMode) {
        super();
        this.viewId = viewId; this.callback = callback; this.gifMode = false;
    }

    private Drawable loadDrawable(String url) {
        Drawable result = null;
        
        try {
            InputStream is = (InputStream) new URL(url).openConnection().getInputStream();
            
            // The stream is read byte by byte into memory because the same bytes are decoded
            // twice, once as a Movie and, if needed, once as a bitmap.
            if (gifMode) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int i; byte [] buf;
                while ((i = is.read()) != -1) { baos.write(i); }
                baos.flush(); buf = baos.toByteArray(); baos.close();
                movie = Movie.decodeByteArray(buf, 0, buf.length);
                if(movie != null) {
                    // A duration above 1 counts as animated; in that case result stays null and
                    // only the movie field holds the image.
                    if(movie.duration() > 1) {
                        isAnimated = true;
                    } else {
                    	result = new BitmapDrawable(BitmapFactory.decodeByteArray(buf, 0, buf.length)); 
                        isAnimated = false;
                    }
                } else {
                    // When the data cannot be decoded as a Movie, it is decoded as a plain bitmap.
                    result = new BitmapDrawable(BitmapFactory.decodeByteArray(buf, 0, buf.length)); 
                    isAnimated = false;
               }
            } else {
                result = Drawable.createFromStream(is, "src");
            }
            is.close();
        } catch (MalformedURLException e) {
        } catch (IOException e) {
        } catch (Exception e) {
        }
        
        return result;
    }

    @Override
    protected Object doInBackground(Object... args) {
        // The argument array must be a String array, and only its first element, the URL, is used.
        return loadDrawable(((String[]) args)[0]);
    }

    @Override
    protected void onPostExecute(Object args) {
        Drawable result = (Drawable)args;
        
        if(gifMode) {
            if (isAnimated) {
                // animated images are not delivered to the callback
            }
            else { callback.onResult((int) viewId, (Drawable) result); }
        } else {
            // The callback gets viewId and the drawable, which is null if loading failed.
            callback.onResult((int) viewId, (Drawable) result);
        }
    }
}
