/*
 * Closes an expanded view by removing the FrameLayout with id 101 from its parent, then makes the
 * OrmmaView visible again; dismiss does the same as close.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ormma.view.OrmmaView;

public final class ExpandedViewController implements OrmmaActionListener {
    private OrmmaView view;

    public ExpandedViewController(OrmmaView view) {
        this.view = view;
    }

    @Override
    public final void close() {
        // Searching from the root view finds the layout anywhere in the window, not only below
        // this view.
        FrameLayout frameLayout = (FrameLayout) this.view.getRootView()
                .findViewById(101);
        ((ViewGroup) frameLayout.getParent())
                .removeView(frameLayout);
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void dismiss() {
        close();
    }
}
