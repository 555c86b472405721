/*
 * Runnable that sends one tracking request for its stored URL through
 * VideoAdRequester.sendTracking. Any exception, including a non-200 status, is swallowed.
 */
package unnamed;

public final class TrackingTask implements Runnable {
    private final String url;

    public TrackingTask(String url) {
        this.url = url;
    }

    public final void run() {
        try {
            VideoAdRequester.sendTracking(this.url);
        } catch (Exception ignored) {
            // tracking failures are ignored
        }
    }
}
