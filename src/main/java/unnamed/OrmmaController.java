/*
 * Builds the asset, display, location and network bridge objects for an OrmmaView and exposes each
 * to its JavaScript under a fixed name. It stops their listeners on shutdown and builds a
 * change-event script from the display bridge's sizes and the view's position. setExpandedSize
 * overrides the max size reported in that script.
 */
package unnamed;

import android.content.Context;

import com.ormma.view.OrmmaView;

public final class OrmmaController extends OrmmaBaseController {
    
    public AssetsBridge assetsBridge;
    private DisplayBridge displayBridge;
    private LocationBridge locationBridge;
    private NetworkBridge networkBridge;
    
    private OrmmaView view;
    
    public OrmmaController(OrmmaView view, Context context) {
        super(view, context);
        
        this.view = view;
        // The bridges must exist before they are registered; if this call came after the
        // registrations, null objects would be exposed to JavaScript.
        this.initEnv(context);
        this.view.addJavascriptInterface(assetsBridge, "ORMMAAssetsControllerBridge");
        this.view.addJavascriptInterface(displayBridge, "ORMMADisplayControllerBridge");
        this.view.addJavascriptInterface(locationBridge, "ORMMALocationControllerBridge");
        this.view.addJavascriptInterface(networkBridge, "ORMMANetworkControllerBridge");
    }
    
    private void initEnv(Context context) {
        // create assets controller
        this.assetsBridge = new AssetsBridge(this.view, context);
        // create the display controller
        this.displayBridge = new DisplayBridge(this.view, context);
        // create the location controller
        this.locationBridge = new LocationBridge(this.view, context);
        // create the network controller
        this.networkBridge = new NetworkBridge(this.view, context);
    }


    /**
     * Every failure is swallowed, so shutdown never throws.
     */
    public void shutdown() {
        try {
            AssetsBridge.stopAllListeners();
            // While the view is in the "expanded" state its display listeners keep running.
            if (!view.getState().equals("expanded")) {
                displayBridge.stopAllListeners();
            }
            // each location listener is stopped on its own so one failure does not skip the other
            try {
                locationBridge.gpsListener.stop();
            } catch (Exception exception) {
            }
            try {
                locationBridge.networkListener.stop();
            } catch (Exception exception) {
            }
            networkBridge.stopAllListeners();
        } catch (Exception exception) {
        }
    }
    
    public void sendChangeEvent(float scale) {
        String javascript = this.buildChangeEventScript(scale);
        // The script is run on ormmaView, so it reports the current layout at the time of the
        // call.
        ormmaView.runScript(javascript);
    }

    /**
     * Once this is set, the change event reports these values as maxSize instead of the screen
     * size; for example 320 and 480 give "{ width: 320, height: 480}".
     */
    public void setExpandedSize(int width, int height) {
        this.displayBridge.maxSizeSet = true;
        this.displayBridge.maxWidth = width;
        this.displayBridge.maxHeight = height;
    }

    /**
     * Builds a call to window.ormmaview.fireChangeEvent with state 'default', the sizes, the
     * orientation and the list of supported features. defaultPosition divides the view's pixel
     * bounds by scale: a left edge of 300 at scale 1.5 gives x:200, and the int cast drops
     * fractions.
     */
    public String buildChangeEventScript(float scale) {
        String state = "default";
        
        String s =
           "var jsResult = window.ormmaview.fireChangeEvent({ "
           + "state: '" + state + "', "
           + "size: "+this.displayBridge.getSize() + ", "
           + "maxSize: " + (this.displayBridge.maxSizeSet ? "{ width: "+this.displayBridge.maxWidth+", height: "+this.displayBridge.maxHeight+"}" : this.displayBridge.getScreenSize()) + ", "
           + "screenSize: "+this.displayBridge.getScreenSize() + ", "
           + "defaultPosition: { x:"+ (int) (ormmaView.getLeft() / scale)+", y: "+ (int) (ormmaView.getTop() / scale) + ", width: "+ (int) (ormmaView.getWidth() / scale)+", height: "+ (int) (ormmaView.getHeight() / scale) +" }, "
           + "orientation:"+this.displayBridge.getOrientation() + ","
           + "";
        
        s += "supports: [ " + "'level-1', 'level-2', 'screen', 'orientation', 'network'";
        
        s += ", 'phone'";

        s += ", 'sms'";

        s += ", 'calendar'";

        s += ", 'video'";

        s += ", 'audio'";
        
        s += ", 'map'";

        s += ", 'email'";
        
        s += " ]";

        s += " }); ";
        return s;
    }
}
