/*
 * Receives a result from ImageLoaderTask, which passes the view id and the loaded Drawable.
 */
package unnamed;

public interface ImageCallback {
    
    public void onResult(Object result1, Object result2);
}
