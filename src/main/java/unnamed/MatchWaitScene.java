/*
 * Waiting room for online matches. onEnter builds the UI, starts GoTimer and CheckTimer, and
 * connects a MatchClient whose MatchNetListener drives the exchange. setOpponentChar marks the
 * match as found. stopAllActions restores the waiting UI and reconnects after a random delay
 * through RetryAction. onExit stops both timers, disconnects and clears network, which is why the
 * timers check it for null.
 */
package unnamed;

import android.util.Log;

public final class MatchWaitScene extends BattleScene {
	
	private ClickableSprite backButton;
	
	private TimedTask goTimer;
	private TimedTask checkTimer;
	
	MatchClient network;
	TextLabel  statusLabel, onlineCountLabel;
	private TextLabel waitingLabel;
	
	int onlineCount;
	
	/**
	 * Set by setOpponentChar; while it is true, CheckTimer stops sending "CH".
	 */
	boolean matchEnded = false;
	
	public MatchWaitScene() {
	}
	
	@Override
	public void setOpponentChar(int level) {
		super.setOpponentChar(level);
		
		backButton.setVisible(false);
		waitingLabel.setVisible(false);
		
		setAdsVisible(false);
		
		matchEnded = true;
	}

	@Override
	public void onEnter() {
		SaveData.getInstance().scene = this;
		super.onEnter();
		
		matchEnded = false;
		
		setAdsVisible(true);
	
		goTimer = new GoTimer(this, 60f);
		goTimer.schedule();
		
		checkTimer = new CheckTimer(this, 5f);
		checkTimer.schedule();
		
		backButton = new MatchBackButton(this, this, 20f, 450f, getTexture("button"));
		// Pins the button 20 above the bottom of a 480-high screen, so a 40-high button lands at y
		// 420.
		backButton.setPosition(20f, 480 - backButton.getHeight() - 20f);
		addEntity(backButton);
		
		statusLabel = new TextLabel(150f, 30f, "SufaW20", 30);
		statusLabel.setColor(0, 0, 0);
		addEntity(statusLabel);
		statusLabel.setVisible(false);
		
		waitingLabel = new TextLabel(250f, 70f, "SufaB40", "等待對手中...");
		// Centers the label on an 800-wide screen; for example, a 300-wide label starts at x 250.
		waitingLabel.setPosition(((800f - waitingLabel.getWidth()) / 2f), (waitingLabel.getY()));
		waitingLabel.setScale(1.2f);
		addEntity(waitingLabel);
		
		onlineCountLabel = new TextLabel (10f, 10f, "SufaB30", "在線人數: 統計中...");
		addEntity(onlineCountLabel);
		
		leafEmitter.resume();
		
        stopActions(true);
        
        connectNetwork();
	}
	
	@Override
	public void stopAllActions() {
		playOutro();
		
		backButton.setVisible(true);
		waitingLabel.setVisible(true);
		
		setAdsVisible(true);
		
		// reconnect after a random delay
		addCallbackAction(RandomUtil.randomFloat(1.5f, 4f), new RetryAction(this)).schedule();
	}

	@Override
	public void onExit() {
		super.onExit();
		
		goTimer.stop();
		checkTimer.stop();
		
		network.disconnect();
		network = null;
	}
	
	@Override
	public void onPause(){
		Log.e(sceneName, "onFinishMatch");
		network.send("MT#" + gameData.scoreCounter.getIntValue());
		// Score and combo go out as text: combo 12 and score 340 give "MT#340" and then
		// "UP#12@340".
		network.send("UP#" + gameData.comboCounter.getIntValue() + "@" + gameData.scoreCounter.getIntValue());
	}
	
	void connectNetwork(){
		matchEnded = false;
		
		// The first call opens a client on port 4031. Later calls, such as the one from
		// RetryAction, reuse that client and only send "WA#".
		if (network == null) {
			network = new MatchClient(4031, new MatchNetListener(this));
		} else {
			network.send("WA#");
		}
	}
	
	@Override
	public void onResume() {
		changeScene("TitleScene");
	}
}
