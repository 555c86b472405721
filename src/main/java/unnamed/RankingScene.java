/*
 * Ranking board showing ten rows per page from a list of 100 entries. onCreate builds the rows,
 * fills charTypes, playerNames and scores with placeholder entries, and adds a dark banner.
 * onEnter requests the real ranking when isVibrationEnabled() is true, and RankResponseListener
 * overwrites the lists and then calls showPage. The page buttons pass 0 to 9 to showPage, which
 * copies the matching slice of the lists into the row labels.
 */
package unnamed;

import android.view.KeyEvent;

import com.welmelor.katana.R;

import java.util.ArrayList;

public final class RankingScene extends BaseScene {
	
	int currentPage = 0;
	/**
	 * Each of the four label lists holds one label per row, ten in all, in row order from the top.
	 */
	ArrayList rankLabels;
	ArrayList titleLabels;
	ArrayList nameLabels;
	ArrayList spLabels;
	/**
	 * Parallel lists of 100 entries where index equals rank minus one; charTypes holds Integers
	 * and the other two hold Strings.
	 */
	ArrayList charTypes;
	ArrayList playerNames;
	ArrayList scores;
	private Sprite blackOverlay;
	
	private WebAccessor rankRequest = new WebAccessor("http://game-server.example/game/katana/timeRank.html");
	
	private boolean firstLoad = true;
	
	TextLabel pageLabel;
	
	public RankingScene() {
		
		rankLabels = new ArrayList();
		titleLabels = new ArrayList();
		nameLabels = new ArrayList();
		spLabels = new ArrayList();
		charTypes = new ArrayList();
		playerNames = new ArrayList();
		scores = new ArrayList();
	}
	
	/**
	 * Row i on page p shows entry 10·p + i, so the lists must hold at least 10·(p + 1) entries.
	 * For example, page 2, row 4 shows entry 24 with the rank text 25位.
	 */
	void showPage(int page) {
		
		currentPage = page;
		int tempPage = currentPage;
		
		// Pages are counted from 0 internally but shown to the player starting from 1.
		pageLabel.setText(String.valueOf(currentPage + 1));
		
		for (int i = 0; i < rankLabels.size(); i++) {
			TextLabel label = (TextLabel) rankLabels.get(i);
			label.setText((rankLabels.size() * page) + i + 1 + "位");
		}
		
		for (int i = 0; i < titleLabels.size(); i++) {
			TextLabel label = (TextLabel) titleLabels.get(i);
			label.setText(SaveData.getInstance().getTitle((Integer) charTypes.get((nameLabels.size() * page) + i)));
		}
		
		for (int i = 0; i < nameLabels.size(); i++) {
			TextLabel label = (TextLabel) nameLabels.get(i);
			label.setText((String) playerNames.get((nameLabels.size() * page) + i));
		}
		
		for (int i = 0; i < spLabels.size(); i++) {
			TextLabel label = (TextLabel) spLabels.get(i);
			label.setText((String) scores.get((spLabels.size() * page) + i));
		}
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			playSound("SeClick");
			
			this.changeScene("TitleScene");
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void onEnter() {
		if (isVibrationEnabled()) {
			rankRequest.fetchText(new RankResponseListener(this));
		}
		
		// The banner flash plays only on the first entry, and reset() runs before the modifier is
		// added. The four scale steps last 2, 0.3, 3 and 0.3 seconds, with the last pair of
		// arguments going 0→0, 0→1, 1→1 and 1→0. The overlay therefore stays hidden, opens, holds
		// and closes again.
		if (firstLoad) {
			firstLoad = false;
			
			blackOverlay.reset();
			
			SequenceModifier flash = new SequenceModifier(new ScaleModifier(2f, 1.0f, 1.0f, 0f, 0f), new ScaleModifier(0.3f, 1.0f,
					1.0f, 0f, 1f), new ScaleModifier(3f, 1.0f, 1.0f, 1f, 1f), new ScaleModifier(0.3f, 1.0f, 1.0f, 1f, 0f));
			
			blackOverlay.addModifier(flash);
		}
	}
	
	@Override
	public void onCreate() {
		entities.setBackground(new BackgroundLayer(new Sprite(0, 0, width, height, getTexture("bg"))));
		
		Sprite rankBar = new Sprite(0, 0, 723f, 38f, getTexture("rankBar"));
		rankBar.setColor(1f, 0.9f, 0.2f);
		entities.attachChild(rankBar);
		
		rankBar.attachChild(new BitmapText(5f, 3f, getFont("SufaB30"), getString(R.string.ranking)));
		rankBar.attachChild(new BitmapText(100f, 3f, getFont("SufaB30"), getString(R.string.title)));
		rankBar.attachChild(new BitmapText(230f, 3f, getFont("SufaB30"), getString(R.string.name)));
		rankBar.attachChild(new BitmapText(580f, 3f, getFont("SufaB30"), getString(R.string.sp)));
		
		for (int i = 0; i < 10; i++) {
			// Row i sits at y = 38·i + 38, just under the 38-high header bar, so row 9 ends at
			// 418.
			Sprite rankLine = new Sprite(0, (38 * i + 38), 723f, 38f, getTexture("rankBar"));
			entities.attachChild(rankLine);
			
			TextLabel label = new TextLabel(5f, 3f, "SufaB30", "", 4);
			rankLine.attachChild(label);
			rankLabels.add(label);
			label = new TextLabel(100f, 3f, "SufaB30", "", 4);
			rankLine.attachChild(label);
			titleLabels.add(label);
			label = new TextLabel(230f, 3f, "SufaB30", "", 24);
			rankLine.attachChild(label);
			nameLabels.add(label);
			label = new TextLabel(580f, 3f, "SufaB30", "", 7);
			rankLine.attachChild(label);
			spLabels.add(label);
		}
		
		ClickableSprite prevButton = new RankPrevButton(this, this, 130f, 415f, getTexture("titleButton").deepCopy());
		prevButton.getSprite().setFlippedHorizontal(true);
		entities.attachChild(prevButton);
		
		pageLabel = new TextLabel(380f, 433f, getFont("SufaB40"), "1", 2);
		entities.attachChild(pageLabel);
		
		ClickableSprite nextButton = new RankNextButton(this, this, 450f, 415f, getTexture("titleButton"));
		entities.attachChild(nextButton);
		
		ClickableSprite backButton = new RankBackButton(this, this, 5f, 420f, getTexture("button"));
		entities.attachChild(backButton);
		
		BitmapText backLabel = new BitmapText(10f, 10f, getFont("SufaB30"), getString(R.string.closeBtn));
		backButton.attachChild(backLabel);
		
		// placeholder entries until the ranking is loaded
		for (int i = 0; i < 100; i++) {
			// Placeholder i gets the name "Player" + i, a score of 100 − i and a random type, so
			// entry 0 shows 100 and entry 99 shows 1.
			Integer charType = RandomUtil.randomInt(0, 7);
			charTypes.add(charType);
			String name = "Player" + i;
			playerNames.add(name);
			String sp = Integer.toString(100 - i);
			scores.add(sp);
		}
		
		// Dark strip wider than the screen at 0.8 alpha that carries the weekly reset notice;
		// onEnter animates it on the first visit.
		blackOverlay = new Sprite(-100, 170, 1000, 50, getTexture("black"));
		blackOverlay.setAlpha(0.8f);
		entities.attachChild(blackOverlay);
		
		BitmapText blackText = new BitmapText(300f, 10f, getFont("SufaW30"), "排行榜每個禮拜一重置一次");
		blackOverlay.attachChild(blackText);
	}
	
	@Override
	public void onExit() {
	}
}
