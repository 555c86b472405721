/*
 * Returns true for every touch, so each touch event on the view it is set on is consumed and goes
 * no further.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.sec.android.ad.AdActivity;

public final class AdTouchConsumer implements View.OnTouchListener {
    public AdTouchConsumer(AdActivity activity) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
