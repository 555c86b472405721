/*
 * WebChromeClient for the Browser that takes over HTML5 custom views. When the view shown is a
 * FrameLayout whose focused child is a VideoView, the video is moved out of it, set as the
 * Browser's content and started. This class is registered for the video's completion and error
 * events. Both callbacks do nothing, and onError returns false.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.ormma.view.Browser;

public final class FullscreenVideoChromeClient extends WebChromeClient implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    private Browser browser;

    private FullscreenVideoChromeClient(Browser browser) {
        super();
        this.browser = browser;
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 17);
    }

    /**
     * The byte parameter is ignored; this constructor only reaches the private one.
     */
    public FullscreenVideoChromeClient(Browser browser, byte b) {
        this(browser);
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    @Override
    public final void onShowCustomView(View view,
            CustomViewCallback customViewCallback) {
        // Moves an HTML5 video out of the page and plays it as the activity's content
        if (view instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) view;
            if (frameLayout.getFocusedChild() instanceof VideoView) {
                VideoView videoView = (VideoView) frameLayout.getFocusedChild();
                // The VideoView must leave its FrameLayout before setContentView, because a view
                // can have only one parent.
                frameLayout.removeView(videoView);
                this.browser.setContentView(videoView);
                videoView.setVisibility(View.VISIBLE);
                videoView.setOnCompletionListener(this);
                videoView.setOnErrorListener(this);
                videoView.start();
            }
        }
    }
}
