/*
 * Switches an AdText view between its main and alternate text. Each message with what 1 shows
 * whichever text is not shown, flips the shown flag and then calls onTextSwapped. Other messages
 * only reach the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.sec.android.ad.container.AdText;

public final class AdTextHandler extends Handler {

	private AdText v_adv;
	
	private AdTextHandler(AdText adv)
	{
		super();
		this.v_adv = adv;
	}
	
	public AdTextHandler(AdText adv, byte unused)
	{
		this(adv);
	}

	@Override
	public final void handleMessage(Message msg) {
		switch(msg.what) {
		case 1:
			// Swap between the two texts
			if (AdText.isAlternateShown(v_adv)) {
				AdText.getTextView(v_adv).setText(AdText.getMainText(v_adv));
				AdText.setAlternateShown(v_adv, false);
			} else {
				AdText.getTextView(v_adv).setText(AdText.getAlternateText(v_adv));
				AdText.setAlternateShown(v_adv, true);
			}
			AdText.onTextSwapped(v_adv);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
