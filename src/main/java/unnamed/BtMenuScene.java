/*
 * Presents the Bluetooth match menu. onCreate builds the background, window, heading text and the
 * host, join and close buttons. onEnter calls initBluetooth whenever BluetoothManager reports it
 * is not ready, and onBluetoothReady then makes the host and join buttons visible. The back key
 * and the close button both go to TitleScene. On a link, onClientConnected and onServerConnected
 * store the role in the shared BtWaitScene isClient flag and then switch to BtMultiPlayerScene,
 * using the same flag the host and join buttons set.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;

import com.welmelor.katana.R;

public final class BtMenuScene extends BluetoothScene {
	private ClickableSprite hostButton;
	private ClickableSprite joinButton;

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Only the back key's ACTION_DOWN is consumed; other keys, and the back key's up event,
		// return false so base handling still sees them.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			playSound("SeClick");
			changeScene("TitleScene");
			handled = true;
		}
		return handled;
	}
	
	@Override
	public final void onEnter() {
		// Skips setup when the shared manager is already ready, so re-entering the menu does not
		// restart Bluetooth initialisation.
		if (!BluetoothManager.getInstance().isReady()) {
			initBluetooth();
		}
	}

	@Override
	public final void onExit() {
	}

	@Override
	public final void onCreate() {
		BackgroundLayer bgLayer = new BackgroundLayer(new Sprite(0, 0, width, height, getTexture("titleBg")));
		entities.setBackground(bgLayer);
		Sprite bg = new Sprite(47, 18, 642, 381, getTexture("window"));
		entities.attachChild(bg);
		BitmapText title = new BitmapText(280, 90, getFont("SufaB40"), "藍芽對戰");
		title.setScale(1.2f);
		entities.attachChild(title);
		BitmapText text = new BitmapText(155, 155, getFont("SufaB30"), "需要有一名玩家負責主持遊戲\n另外一方加入遊戲才可正確連線");
		entities.attachChild(text);
		// onBluetoothReady dereferences hostButton and joinButton, so it relies on onCreate having
		// assigned them first.
		hostButton = new HostButton(this, entities, 150, 270, 170, 43, getTexture("infoBar"));
		addEntity(hostButton);
		TextLabel buttonText = new TextLabel(20, 5, "SufaB30", getString(R.string.hostText));
		hostButton.attachChild(buttonText);
		joinButton = new JoinButton(this, entities, 410, 270, 170, 43, getTexture("infoBar"));
		addEntity(joinButton);
		buttonText = new TextLabel(20, 5, "SufaB30", getString(R.string.joinText));
		joinButton.attachChild(buttonText);
		ClickableSprite closeButton = new CloseButton(this, this, 5, 420, getTexture("button"));
		entities.attachChild(closeButton);
		BitmapText closeText = new BitmapText(15, 10, getFont("SufaB30")	, getString(R.string.closeBtn));
		closeButton.attachChild(closeText);
	}
	
	@Override
	protected final void onBluetoothReady() {
		hostButton.setVisible(true);
		joinButton.setVisible(true);
	}

	@Override
	public final void onClientConnected() {
		Log.e(sceneName, "連到Client了");
		// isClient later decides in BtWaitScene which side sends the WT greeting (resetAll) and
		// which side answers it (onMessage).
		BtWaitScene.getInstance().isClient = true;
		changeScene("BtMultiPlayerScene");
	}

	@Override
	public final void onServerConnected() {
		Log.e(sceneName, "連到Server了");
		BtWaitScene.getInstance().isClient = false;
		changeScene("BtMultiPlayerScene");
	}

}
