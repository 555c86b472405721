/*
 * Web view client for HTML ads that sends link navigation to an external viewer instead of the
 * ad's own web view. It reads and clears the ad's loading and clicked flags; HtmlTouchListener
 * sets clicked on a tap, so a resource load launches a viewer only after a tap. Only ad types 91
 * and 92 get this handling, and the others fall back to the default WebViewClient behaviour.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sec.android.ad.container.AdHtml;

public final class AdWebViewClient extends WebViewClient
{
        private AdHtml html;
        
        public AdWebViewClient(final AdHtml html) {
            this.html = html;
        }
        
        public final synchronized void onLoadResource(final WebView webView, final String s) {
            // A non-file resource that differs from the ad URL, loaded after loading ended and
            // after a tap, is taken as the click target. It opens with a VIEW intent, the click
            // flag is cleared so later loads do not launch again, and loading stops.
            if (!s.startsWith("file") && !AdHtml.isLoading(this.html) && (AdHtml.getType(this.html) == 92 || AdHtml.getType(this.html) == 91) && AdHtml.isClicked(this.html) && !AdHtml.getUrl(this.html).equalsIgnoreCase(s)) {
                AdHtml.setClicked(this.html, false);
                this.html.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s)));
                webView.stopLoading();
            }
            super.onLoadResource(webView, s);
        }
        
        public final void onPageFinished(final WebView webView, final String s) {
            if (AdHtml.getType(this.html) == 92 || AdHtml.getType(this.html) == 91) {
                this.html.onPageLoaded();
            }
            super.onPageFinished(webView, s);
            // Clearing loading here is what lets onLoadResource start treating loads as clicks.
            AdHtml.setLoading(this.html, false);
        }
        
        public final void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }
        
        public final void onReceivedError(final WebView webView, final int errorCode, final String description, final String failingUrl) {
            // Also cleared on error, so a failed page does not leave click detection off.
            AdHtml.setLoading(this.html, false);
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }
        
        public final synchronized boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
            boolean shouldOverrideUrlLoading;
            // For HTML ad types the web view never navigates itself, since the method returns
            // true. Non-file URLs open externally, and file URLs are simply blocked.
            if (AdHtml.getType(this.html) == 92 || AdHtml.getType(this.html) == 91) {
                AdHtml.setClicked(this.html, false);
                if (!s.startsWith("file")) {
                    this.html.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s)));
                }
                shouldOverrideUrlLoading = true;
            }
            else {
                shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(webView, s);
            }
            return shouldOverrideUrlLoading;
        }
    }
