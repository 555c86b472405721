/*
 * An ad view that draws its content turned 90 degrees clockwise about its top-left corner. save
 * and restore keep the rotation from affecting later drawing on the same canvas.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;

import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.welmelor.lib.YoActivity;

public final class RotatedAdView extends AdView {

	public RotatedAdView(final YoActivity activityRef, final Activity activity, final AdSize size, final String adUnitId) {
		super(activity, size, adUnitId);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		canvas.save();
		canvas.rotate(90, 0, 0);
		super.onDraw(canvas);
		canvas.restore();
	}
}
