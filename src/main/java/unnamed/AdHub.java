/*
 * Sets up the ad environment for one caller and launches ad playback in AdActivity. The
 * constructor builds a VideoLayout and registers an AdHandler as its notification listener. It
 * fills an AdData with the inventory id, device details, the WebView user agent and the screen
 * size, and creates an AdSession. showAd checks permissions and the inventory id, passes the
 * content URL, session and data to the layout, hands the layout to AdActivity statically and
 * starts the activity. All hubs share the static adState: showAd sets it to AD_LOADING and
 * AdHandler sets it back to AD_READY.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebView;

import com.sec.android.ad.AdActivity;
import com.sec.android.ad.vast.VideoLayout;

public final class AdHub {
    
    private final Context context;
    private final VideoLayout videoLayout;
    
    private AdHandler handler;
    private AdData adInfo;
    private AdSession adSession;

    // never assigned here, so the handler's listener branches are not taken
    AdHubListener listener;

    /**
     * Starts as AD_IDLE and is shared by every hub and by AdHandler, so a load in progress blocks
     * showAd on any instance.
     */
    static final AdState adState = new AdState(AdStatus.AD_IDLE);

    public AdHub(Context context, String inventoryId) {
        this.context = context;
        
        this.videoLayout = new VideoLayout(this.context);
        this.handler = new AdHandler(this);
        // Through this listener the layout's notifications reach AdHandler, which is what moves
        // adState out of AD_LOADING.
        this.videoLayout.setNotificationListener(this.handler);
        
        this.adInfo = new AdData();
        // The inventory id is stored in packageName; showAd refuses to run when it is null or
        // blank.
        this.adInfo.packageName = inventoryId;
        this.adInfo.loadDeviceInfo(context);
        // A WebView is created only to read its default user agent string, so the constructor has
        // to run on the UI thread.
        this.adInfo.userAgent = (new WebView(this.context)).getSettings().getUserAgentString();

        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // The key is height, then "x", then width; a screen 1280 pixels high and 720 wide gives
        // "1280x720".
        this.adInfo.hubKey = new StringBuilder(String.valueOf(displayMetrics.heightPixels)).append("x").append(displayMetrics.widthPixels).toString();
        this.adSession = new AdSession();
    }

    public final void showAd(String contentUrl, String referer) {
        boolean success = true;
        // The permission check is not cached, so every call asks the PackageManager again.
        if (!AdUtils2.hasWritePermissions(context)) {
            success = false; Log.e("SamsungAdHub", "please check your permission");
        }

        if (success) {
            success = true;
            if (adInfo.packageName == null) {
                success = false; Log.e("SamsungAdHub", "Invalid InventoryId");
            } else if ("".equalsIgnoreCase(adInfo.packageName.trim())) {
                    success = false; Log.e("SamsungAdHub", "Invalid InventoryId");
            }

            if (success) {
                Intent intent = null;
                // A null referer becomes an empty string before it is passed to setPlayData.
                if(referer == null) { referer = ""; }
                // This branch neither checks nor changes adState, so it runs even while another ad
                // is loading.
                if(contentUrl.startsWith("cktvo")) {
                    intent = new Intent(this.context, AdActivity.class);

                    // The prefix is at index 0 here, so the first five characters are dropped; for
                    // example "cktvoabc" becomes "abc".
                    contentUrl = contentUrl.substring(contentUrl.indexOf("cktvo") + 5);
                    this.videoLayout.setContentUrl(contentUrl);
                    this.videoLayout.setPlayData(this.adSession, adInfo, referer);

                    // The layout is handed to AdActivity through a static setter before
                    // startActivity, so it is already set when the activity is launched.
                    AdActivity.setChildVideoView(this.videoLayout);
                    intent.putExtra("mode", 1002);
                    intent.putExtra("subMode", 1000);
                    
                    // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, which
                    // Android requires for startActivity from such a context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION|Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.context.startActivity(intent);

                } else {
                    // A second call while adState is AD_LOADING only logs; it starts nothing until
                    // AdHandler returns the state to AD_READY.
                    if(!(adState.current == AdStatus.AD_LOADING)) {
                        // The state is set before the activity starts, so a call made in the
                        // meantime is refused.
                        adState.setState(AdStatus.AD_LOADING);
                        intent = new Intent(this.context, AdActivity.class);

                        this.videoLayout.setContentUrl(contentUrl);
                        this.videoLayout.setPlayData(this.adSession, adInfo, referer);

                        AdActivity.setChildVideoView(this.videoLayout);
                        intent.putExtra("mode", 1002);
                        intent.putExtra("subMode", 16);

                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION|Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.context.startActivity(intent);
                    } else {
                        Log.e("SamsungAdHub", "Ad Process was started already");
                    }
                    intent = null;
                }
            }
        }
    }
}
