/*
 * Handles matchmaking connection events for MatchWaitScene. On connect it sends the player's save
 * data and a "GO#" request. It answers "RD" with "WA#", reads online counts from "GO" replies and
 * passes every other message to CommandParser.
 */
package unnamed;

final class MatchNetListener extends ClientListenerAdapter {
	
	private MatchWaitScene scene;

	MatchNetListener(MatchWaitScene scene) {
		this.scene = scene;
	}

	@Override
	public void onConnected() {
		
		scene.network.send("PI#" + scene.gameData.toSaveStringNoAccount());
		scene.network.send("GO#");
	}

	@Override
	public void onMessage(String message) {
		
		if (message.equals("RD")) {
			
			scene.network.send("WA#");
			
		} else {
			
			// Messages are '#'-separated with the header first. For example, "GO#57" sets
			// onlineCount to 57 and updates the label, while a bare "GO" changes nothing.
			String[] tokens = message.split("#");
			String header = tokens[0];
			
			if(header.equals("GO")){
				if (tokens.length > 1) {
					try {
						scene.onlineCount = Integer.valueOf(tokens[1]);
						scene.onlineCountLabel.setText("在線人數: 約" + scene.onlineCount + "人");
					} catch (NumberFormatException e) {
						// ignore malformed count
					}
				}
				
			}else{
				CommandParser.handleCommand(scene, message);
			}
		}
	}

	@Override
	public void onDisconnected() {
		scene.statusLabel.setVisible(true);
		if (scene.isVibrationEnabled()) {
			scene.statusLabel.setText("連線失敗，伺服器調整中");
		} else {
			scene.statusLabel.setText("連線失敗，請檢查網路連線");
		}

	}

	@Override
	public void onFailed() {
		scene.statusLabel.setVisible(true);
		if (scene.isVibrationEnabled()) {
			scene.statusLabel.setText("連線失敗，請到訊號良好處重試");
		} else {
			scene.statusLabel.setText("連線失敗，請檢查網路連線");
		}

	}
}
