/*
 * Back button for the Bluetooth wait screen that plays a click, returns to TitleScene, and adds a
 * centred black caption in onInit.
 */
package unnamed;

import com.welmelor.katana.R;

final class BtWaitBackButton extends ClickableSprite {
	private BtWaitScene waitScene;

	BtWaitBackButton(BtWaitScene scene, BaseScene engine, float x, float y,
			TextureRegion region) {
		// The x and y arguments are ignored: the superclass always gets (20, 450), and BtWaitScene
		// repositions the button afterwards.
		super(engine, 20, 450, region);
		waitScene = scene;
	}

	@Override
	public final void onClick() {
		waitScene.playSound("click");
		waitScene.changeScene("TitleScene");
	}

	@Override
	public final void onInit() {
		TextLabel label = new TextLabel(5, 5, "SufaW20", waitScene.getString(R.string.closeBtn));
		label.setColor(0, 0, 0);
		// Centres the caption, e.g. button width 100 and label width 60 give x = 20.
		label.setPosition((getWidth() - label.getWidth()) / 2, 6);
		this.attachChild(label);
	}

}
