/*
 * WebViewClient for an OrmmaView that reports page events and routes clicked links. A finished
 * page sends message 7 to the view's handler when one is set, stores the view's size in
 * density-independent units and sends a change event through the controller. A load error sends
 * message 9. Link loads become dial, mail, store or view intents started from the view's context,
 * with one retry as a plain view intent if anything throws.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ormma.view.OrmmaView;

public final class BannerWebViewClient extends WebViewClient {
    private OrmmaView ormmaView;

    public BannerWebViewClient(OrmmaView ormmaView) {
        super();
        this.ormmaView = ormmaView;
    }

    @Override
    public final void onLoadResource(WebView webView, String url) {
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        if (ormmaView.handler != null) {
            ormmaView.handler.sendEmptyMessage(7);
        }
        // Pixels are divided by density, so a 480 px high view at density 1.5 stores 320; the int
        // cast drops any fraction.
        OrmmaView.setContentHeight(this.ormmaView,
                (int) (((float) this.ormmaView.getHeight()) / this.ormmaView.density));
        OrmmaView
                .setContentWidth(this.ormmaView,
                        (int) (((float) this.ormmaView.getWidth()) / this.ormmaView.density));
        // The ORMMA state is sent, at scale 1, after every finished page.
        OrmmaView
                .getController(this.ormmaView)
                .sendChangeEvent(1.0f);
    }

    @Override
    public final void onPageStarted(WebView webView, String url,
            Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode,
            String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        if (ormmaView.handler != null) {
            ormmaView.handler.sendEmptyMessage(9);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(
            WebView webView, String url) {
        // handled stays true unless both the chosen intent and the fallback view intent throw. In
        // that case false lets the WebView load the URL itself.
        Intent intent;
        boolean handled = true;
        Uri uri = Uri.parse(url);
        try {
            // When a URL listener is set and the view reports that it handles this URI, no intent
            // is started and true is returned.
            if (OrmmaView.getUrlListener(this.ormmaView) != null
                    && OrmmaView.handlesUrl(this.ormmaView, uri)) {
                OrmmaView.getUrlListener(this.ormmaView);
            } else if (url.startsWith("tel:")) {
                intent = new Intent(
                        "android.intent.action.DIAL", Uri.parse(url));
                // NEW_TASK lets startActivity work even when the view's context is not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.ormmaView.getContext()
                        .startActivity(intent);
            } else if (url.startsWith("mailto:")) {
                intent = new Intent(
                        "android.intent.action.VIEW", Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.ormmaView.getContext()
                        .startActivity(intent);
            } else if (url.startsWith("samsungapps:")) {
                // The store scheme is sent as an intent carrying only data. When no activity
                // resolves it, the catch opens a fixed web address instead.
                try {
                    intent = new Intent();
                    intent.setData(Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.ormmaView.getContext()
                            .startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No store app installed: open the store web site instead
                    intent = new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("http://www.samsungapps.com"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.ormmaView.getContext()
                            .startActivity(intent);
                }
            } else {
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.ormmaView.getContext()
                        .startActivity(intent);
            }
        } catch (Exception e) {
            try {
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.ormmaView.getContext()
                        .startActivity(intent);
            } catch (Exception fallbackError) {
                handled = false;
            }
        }
        return handled;
    }
}
