/*
 * Parses the ranking server's reply into RankingScene's lists and then opens the page that holds
 * the player's rank.
 */
package unnamed;

final class RankResponseListener implements MessageListener {
	
	private RankingScene scene;

	RankResponseListener(RankingScene scene) {
		this.scene = scene;
	}

	@Override
	public void onResult(String message) {
		if (message == null || message.length() == 0) {
			return;
		}
		char symbol = message.charAt(0);
		// Only replies that start with '#' are used. For example, "#3!Ann!120#5!Bo!90" fills
		// entries 0 and 1. A node with fewer than three '!' fields or a non-numeric type keeps its
		// placeholder.
		if (symbol == '#') {

			String words = message.substring(1, message.length());

			String[] nodes = words.split("#");
			
			int count = Math.min(nodes.length, scene.playerNames.size());
			
			for (int i = 0; i < count; i++) {

				String[] infos = nodes[i].split("!");
				if (infos.length < 3) {
					continue;
				}
				
				Integer charType;
				try {
					charType = Integer.valueOf(infos[0]);
				} catch (NumberFormatException e) {
					continue;
				}
				
				scene.charTypes.set(i, charType);
				scene.playerNames.set(i, infos[1]);
				scene.scores.set(i, infos[2]);
			}
			
			int playerRank = SaveData.getInstance().rCounter.getIntValue();
			// Each page holds ten entries, so rank 37 opens page 3, and any rank of 100 or more
			// falls back to page 0.
			int playerPage = (playerRank / 10);
			
			if (playerPage >= 10) {
				scene.showPage(0);
			} else {
				scene.showPage(playerPage);
			}
		}
	}
}
