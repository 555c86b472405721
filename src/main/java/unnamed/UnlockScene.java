/*
 * Small banner that announces unlocked titles. The window starts at scale 0, and showUnlockMessage
 * grows it horizontally, holds it, then shrinks it. When every title is unlocked, the cycle runs
 * twice, and UnlockCallback replaces the text at the start of the second round.
 */
package unnamed;

import com.welmelor.katana.R;
import com.welmelor.lib.YoActivity;

public final class UnlockScene extends NamedScene {
	private static UnlockScene inst;
	
	private SaveData gameData;
	YoActivity activity;
	
	Sprite window;
	TextLabel message;
	
	UnlockScene() {
		super("ach");
		
		activity = YoActivity.getInstance();
		gameData = SaveData.getInstance();
		
		hide();
		
		EntityLayer layer = SceneManager.getInstance().getLayer(this.name);
		
		// At x 564 with width 227, the window ends at x 791, against the right side of the layer.
		window = new Sprite(564, 5, 227, 118, activity.getTextureRegion("window"));
		layer.attachChild(window);
		
		TextLabel title = new TextLabel(0, 18, "SufaB30", activity.getResourceString(R.string.unlockTitle));
		window.attachChild(title);
		// Centered in the window, then shifted 5 to the left.
		title.setPosition((window.getWidth() - title.getWidth()) / 2 - 5, title.getY());
		
		// Starts with the same resource text as the title; showUnlockMessage replaces it and
		// recenters it.
		message = new TextLabel(0, 63, "SufaB30", activity.getResourceString(R.string.unlockTitle));
		window.attachChild(message);
		
		// Scale 0 keeps the window invisible until the first ScaleModifier grows it.
		window.setScale(0);
	}
	
	public static UnlockScene getInstance() {
		if (inst == null) {
			inst = new UnlockScene();
		}
		
		return inst;
	}
	
	/**
	 * The message is scaled to 1.2 before centering, so the centering uses getWidthScaled. window
	 * gets a new sequence without clearModifiers, so a second call starts another sequence on top
	 * of one still running.
	 */
	public void showUnlockMessage(String msg) {
		show();
		activity.playSound("unlock");
		if (gameData.allTitlesUnlocked()) {
			message.setScale(1.2f);
			message.setText(msg);
			message.setPosition((window.getWidth() - message.getWidthScaled()) / 2 + 4, message.getY());
			
			// Timeline: grow for 0.3, hold for 4, eased shrink for 0.7, then grow again for 0.3
			// and fire UnlockCallback, hold for 4 and shrink for 0.7. That is 10.0 in total,
			// against 5.0 in the else branch.
			window.addModifier(new SequenceModifier(
					new ScaleModifier(0.3f, 0, 1, 1, 1),
					new FadeModifier(4, 1, 1),
					new ScaleModifier(0.7f, 1, 0, 1, 1, EaseFunction.getInstance()),
					new ScaleModifier(0.3f, 0, 1, 1, 1, new UnlockCallback(this)),
					new FadeModifier(4, 1, 1),
					new ScaleModifier(0.7f, 1, 0, 1, 1, EaseFunction.getInstance())));
		} else {
			message.setScale(1.2f);
			message.setText(msg);
			message.setPosition((window.getWidth() - message.getWidthScaled()) / 2 + 4, message.getY());
			
			window.addModifier(new SequenceModifier(
					new ScaleModifier(0.3f, 0, 1, 1, 1),
					new FadeModifier(4, 1, 1),
					new ScaleModifier(0.7f, 1, 0, 1, 1, EaseFunction.getInstance())));
		}
	}
}
