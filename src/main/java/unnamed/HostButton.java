/*
 * Host button for BtMenuScene. If makeDiscoverable(60) succeeds, it sets isClient true and opens
 * BtMultiPlayerScene; otherwise it calls initBluetooth. The given position and size are replaced
 * by fixed values.
 */
package unnamed;

import android.util.Log;

final class HostButton extends ClickableSprite {
	private BtMenuScene menu;

	HostButton(BtMenuScene scene, Scene engine, float x, float y,
			float width, float height, TextureRegion region) {
		super(engine, 150, 270, 170, 43, region);
		this.menu = scene;
	}

	@Override
	public final void onClick() {
		menu.playSound("click");
		if (menu.makeDiscoverable(60)) {
			Log.e(menu.sceneName, "開放搜尋60秒");
			BtWaitScene.getInstance().isClient = true;
			menu.changeScene("BtMultiPlayerScene");
		} else {
			menu.initBluetooth();
		}
	}

}
