/*
 * Builds the bold, vertically centred text views that an AdText switcher alternates between, sized
 * by the ad's mode and the screen density.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.sec.android.ad.container.AdText;

public final class TextViewFactory implements ViewSwitcher.ViewFactory
{
    private AdText text;
    
    public TextViewFactory(final AdText text) {
        this.text = text;
    }
    
    public final View makeView() {
        final TextView textView = new TextView(this.text.getContext());
        textView.setTypeface(Typeface.DEFAULT, 1);
        // Mode 1 sizes text from ad height and density, across two lines. Otherwise the size is 15
        // dp above density 1.5 and 18 dp up to it, with three lines; density 2.0 gives 15 and 1.5
        // gives 18.
        if (AdText.getMode(this.text) == 1) {
            textView.setTextSize(1, AdUtils.getAdSize(this.text.adHeight, AdText.getDensity(this.text)));
            textView.setLines(2);
        }
        else {
            if (AdText.getDensity(this.text) > 1.5) {
                textView.setTextSize(1, 15.0f);
            }
            else {
                textView.setTextSize(1, 18.0f);
            }
            textView.setLines(3);
        }
        textView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // 19 is CENTER_VERTICAL combined with LEFT.
        textView.setGravity(19);
        return textView;
    }
}
