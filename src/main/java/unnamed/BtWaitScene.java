/*
 * Waiting room for a Bluetooth battle, kept as a lazily created singleton whose isClient flag is
 * set from the menu. onEnter registers the scene as BluetoothManager's handler and as SaveData's
 * scene, then adds a hidden banner, the back button and the waiting label. stopAllActions shows
 * them again and schedules BtWaitStartAction, which calls resetAll. A client sends
 * "WT#<delay>@<profile>", the host answers each WT with its own profile, and every message then
 * goes to CommandParser. setOpponentChar hides the waiting UI once an opponent is set.
 */
package unnamed;

import android.util.Log;

public final class BtWaitScene extends BattleScene implements BluetoothCallback {
	
	private static    BtWaitScene      instance;
	private 		  TextLabel 	   waitingLabel;
	private 		  ClickableSprite  backButton;
	private 		  BluetoothManager connection = BluetoothManager.getInstance();
	private 		  TextLabel 	   waitingBanner;
	
	boolean isClient = false;
	
	public static BtWaitScene getInstance() {
		if (instance == null) {
			instance = new BtWaitScene();
		}
		return instance;
	}
	
	@Override
	public final void setOpponentChar(int value) {
		super.setOpponentChar(value);
		backButton.setVisible(false);
		waitingLabel.setVisible(false);
		setAdsVisible(false);
	}
	
	@Override
	public final void onMessage(String message) {
		Log.e(sceneName, "Bt input = " + message);
		if (!isClient) {
			// Host-only echo: for "WT#2.5@..." clientMsg[1] is "2.5@...", text[0] is "2.5", and
			// the reply becomes "WT#2.5@" plus the host profile.
			String[] clientMsg = message.split("#");
			if (clientMsg[0].equals("WT")) {
				String text[] = clientMsg[1].split("@");
				String data = text[0];
				connection.sendMessage("WT#" + data + "@" + gameData.toSaveStringNoAccount());
			}
		} 
		// Both roles pass every message, WT included, to CommandParser after any echo.
		CommandParser.getInstance().handleCommand(this, message);
	}
	
	@Override
	public final void onEnter() {
		connection.setUpdateHandler(this);
		SaveData.getInstance().scene = this;
		super.onEnter();
		setAdsVisible(false);
		waitingBanner = new TextLabel(150, 30, "SufaW20", 30);
		waitingBanner.setColor(0, 0, 0);
		addEntity(waitingBanner);
		waitingBanner.setVisible(false);
		backButton = new BtWaitBackButton(this, this, 20, 450, getTexture("button"));
		// Puts the button 20 px above the bottom of a 480-high layout, e.g. height 43 gives y =
		// 417.
		backButton.setPosition(20, 480 - backButton.getHeight() - 20);
		addEntity(backButton);
		waitingLabel = new TextLabel(250, 70, "SufaB40", "等待對手中...");
		// Centres the label on an 800-wide layout while keeping its y of 70.
		waitingLabel.setPosition((800 - waitingLabel.getWidth()) / 2, waitingLabel.getY());
		waitingLabel.setScale(1.2f);
		addEntity(waitingLabel);
		leafEmitter.resume();
		stopActions(true);
	}

	@Override
	public final void stopAllActions() {
		playOutro();
		backButton.setVisible(true);
		waitingLabel.setVisible(true);
		// The scheduled action calls resetAll, so a client sends its WT greeting again after the
		// outro.
		addCallbackAction(1, new BtWaitStartAction(this)).schedule();
	}

	@Override
	public final void onExit() {
		super.onExit();
	}
	
	@Override
	public final void onPause() {
		Log.e(sceneName, "onFinishMatch");
		// Sends the current score to the peer as "OT#<score>".
		connection.sendMessage("OT#" + gameData.scoreCounter.getIntValue());
	}
	
	void resetAll() {
		if (isClient) {
			// The delay comes from RandomUtil between 1 and 5, and the host sends it back
			// unchanged.
			float time = RandomUtil.randomFloat(1, 5);
			connection.sendMessage("WT#" + time + "@" + gameData.toSaveStringNoAccount());
		}
	}
	
	@Override
	public final void onResume() {
		// Resuming always leaves for TitleScene instead of continuing the wait.
		changeScene("TitleScene");
	}

	@Override
	public final void onConnectionLost() {
		Log.e("CmdHandler", "connection LOST!");
	}

	@Override
	public final void onClientConnected() {
		resetAll();
	}

	@Override
	public final void onServerConnected() {
		resetAll();
	}

}
