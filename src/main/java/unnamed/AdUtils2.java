/*
 * Static helpers for screen scaling against a base density of 320, for state-based button images
 * loaded from assets, and for permission checks. hasRequiredPermissions remembers a passing result
 * in a static flag, so later calls skip the PackageManager. hasWritePermissions queries every time
 * and checks a different third permission.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;

public final class AdUtils2 {
    
    private static boolean permissionsChecked = false;
    /**
     * Reference value for the scale helpers; a 640 input to dpiScale gives 2.0.
     */
    private static int baseDensity = 320;
    
    public static float dpiScale(int dimension) {
        return (float)dimension / (float)baseDensity;
    }
    
    /**
     * The pressed state is added first because a StateListDrawable uses the first entry that
     * matches; the empty state set matches everything and would hide the pressed entry if it came
     * first.
     */
    public static StateListDrawable createStateDrawable(Context context, String defPath, String pressedpath) {

        StateListDrawable states = new StateListDrawable();
        try {
            InputStream pressedStream = context.getAssets().open(pressedpath);
            Drawable pressedDraw = Drawable.createFromStream(pressedStream, null);
            pressedStream.close();
            states.addState(new int[]{android.R.attr.state_pressed}, pressedDraw);   

            InputStream defStream = context.getAssets().open(defPath);
            Drawable defDraw = Drawable.createFromStream(defStream, null);
            defStream.close();
            states.addState(new int[]{}, defDraw);

        } catch (IOException e1) {
        }
        return states;
    }
    
    /**
     * A pass is cached for the life of the process; a failure is not cached, so the check runs
     * again on the next call.
     */
    public static boolean hasRequiredPermissions(Context context) {
        boolean checkPermission = false;
        if (!permissionsChecked) {
            PackageManager pkManager = context.getPackageManager();
            String pkName = context.getPackageName();
            // Any result other than PERMISSION_DENIED counts as granted.
            boolean bForInternet = pkManager.checkPermission("android.permission.INTERNET", pkName) != PackageManager.PERMISSION_DENIED;
            boolean bForInternalRead = pkManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", pkName) != PackageManager.PERMISSION_DENIED;
            boolean bForNetwork = pkManager.checkPermission("android.permission.ACCESS_NETWORK_STATE", pkName) != PackageManager.PERMISSION_DENIED;
            if(bForInternet && bForInternalRead && bForNetwork)
            {
                permissionsChecked = true;
                checkPermission = true;
            }
            else
            {
                permissionsChecked = false;
                checkPermission = false;
            }
        } else {
            checkPermission = true;
        }
        return checkPermission;
    }
    
    public static boolean hasWritePermissions(Context context) {
        boolean checkPermissionFlag = false;

        PackageManager pkManager = context.getPackageManager();

        String pkName = context.getPackageName();
        boolean bForInternet = pkManager.checkPermission("android.permission.INTERNET", pkName) != PackageManager.PERMISSION_DENIED;
        boolean bForInternalRead = pkManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", pkName) != PackageManager.PERMISSION_DENIED;
        // Here the third permission checked is WRITE_SETTINGS, not ACCESS_NETWORK_STATE as in
        // hasRequiredPermissions; AdHub.showAd relies on this method.
        boolean bForSetting = pkManager.checkPermission("android.permission.WRITE_SETTINGS", pkName) != PackageManager.PERMISSION_DENIED;
        if(bForInternet && bForInternalRead && bForSetting)
        {
        	checkPermissionFlag = true;
        }
        else
        {
        	checkPermissionFlag = false;
        }
        
        return checkPermissionFlag;
    }
    
    /**
     * Uses the smaller screen side, so the result does not depend on orientation; 720 by 1280
     * gives 720 / 320 = 2.25.
     */
    public static float getScaledMinDimension(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int dim = Math.min(dm.widthPixels, dm.heightPixels);
        return ((float)dim) / baseDensity;
    }
    
    public static int getMinDimension(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int dim = Math.min(dm.widthPixels, dm.heightPixels);
        return dim;
    }
}
