/*
 * Answers every touch with true, so touch events on the attached view are consumed and never reach
 * default handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ormma.view.OrmmaView;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public ConsumeTouchListener(OrmmaView ormmaView) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
