/*
 * Join button for BtMenuScene. If scanDevices succeeds, it sets isClient false and opens
 * BtMultiPlayerScene; otherwise it calls initBluetooth. The given position and size are replaced
 * by fixed values.
 */
package unnamed;

import android.util.Log;

final class JoinButton extends ClickableSprite {
	private BtMenuScene menu;

	JoinButton(BtMenuScene scene, Scene engine, float x, float y,
			float width, float height, TextureRegion region) {
		super(engine, 410, 270, 170, 43, region);
		this.menu = scene;
	}

	@Override
	public final void onClick() {
		menu.playSound("click");
		if (menu.scanDevices()) {
			Log.e(menu.sceneName, "尋找裝置中");
			BtWaitScene.getInstance().isClient = false;
			menu.changeScene("BtMultiPlayerScene");
		} else {
			menu.initBluetooth();
		}
	}

}
