// Stand-in for the ORMMA SDK's activity that plays an ad's action (a full-screen video or page);
// the bundled OrmmaActionCloseListener finishes it. Nothing in this project starts one.
package com.ormma.view;

import android.app.Activity;

public class OrmmaActionHandler extends Activity {
}
