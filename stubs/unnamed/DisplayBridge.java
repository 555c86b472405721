// Stand-in for the ORMMA SDK's display bridge (ORMMADisplayControllerBridge): sizes and
// orientation for the state event, and the ad script's expand, close and open.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.ormma.view.Browser;
import com.ormma.view.OrmmaView;

public class DisplayBridge extends OrmmaBaseController {
	public boolean maxSizeSet;
	public int maxWidth, maxHeight;

	public DisplayBridge(OrmmaView view, Context context) {
		super(view, context);
	}

	/** The view's size in dp, as measured for its layout. */
	public String getSize() {
		return "{ width: " + (int) (ormmaView.getMeasuredWidth() / ormmaView.density) + ", height: "
			+ (int) (ormmaView.getMeasuredHeight() / ormmaView.density) + " }";
	}

	/** The screen's size in dp. */
	public String getScreenSize() {
		DisplayMetrics m = context.getResources().getDisplayMetrics();
		return "{ width: " + (int) (m.widthPixels / m.density) + ", height: " + (int) (m.heightPixels / m.density) + " }";
	}

	/** The screen's rotation in degrees. */
	public int getOrientation() {
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation() * 90;
	}

	/** This stand-in sends no size or orientation change events, so it has no listeners to stop. */
	public void stopAllListeners() {
	}

	@JavascriptInterface
	public void expand(String url) {
		ormmaView.post(() -> ormmaView.expand(url));
	}

	/** ormma.open: the page in the in-app browser. */
	@JavascriptInterface
	public void open(String url) {
		context.startActivity(new Intent(context, Browser.class).putExtra("url", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
