/*
 * Returns true from onScroll, so every scroll gesture counts as handled, while other gestures keep
 * the defaults of SimpleOnGestureListener.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ormma.view.OrmmaView;

public final class NoScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    public NoScrollGestureListener(OrmmaView ormmaView) {
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }
}
