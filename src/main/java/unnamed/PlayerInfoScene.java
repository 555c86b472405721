/*
 * The player profile screen. onCreate lays out rows for the name, special move, total kills, SP,
 * win and loss counts, win rate, best single-match kills and the three battle quotes. It also adds
 * a title button and a back button. The text rows each carry an edit button that opens the input
 * window. onEnter reloads the title, counters, SP and win rate from the save data each time the
 * scene is shown, and it depends on onCreate having built the labels first. The Back key and the
 * close button both return to the title scene.
 */
package unnamed;

import android.view.KeyEvent;

import com.welmelor.katana.R;

import java.text.DecimalFormat;

public final class PlayerInfoScene extends BaseScene {

	/**
	 * The input listeners reach and change this same save data through their button's scene field.
	 */
	SaveData playerData = SaveData.getInstance();

	/**
	 * These are package-visible so the edit buttons can pass them to the input window.
	 */
	TextLabel 
		nameLabel, // 玩家名字
		skillLabel, // 玩家的必殺技
		greetLabel, // 登場標語
		winLabel, // 勝利標語
		loseLabel; // 敗北標語
	// 稱號
	private TextLabel
		titleLabel, // 目前稱號
		totalKillLabel, // 殺敵數
		maxKillLabel, // 單場最大殺敵數
		spLabel, // sp累積
		winCountLabel, //對戰勝利次數
		loseCountLabel, //對戰失敗次數
		rateLabel; // 對戰勝率

	/**
	 * Shows at most four decimal places with no trailing zeros: 12.5 prints as "12.5", 3.14159 as
	 * "3.1416" and 7.0 as "7".
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("#.####");

	@Override
	public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Only the key-down action is handled, and returning true consumes it; any other key
		// returns false so it is handled elsewhere.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			playSound("SeClick");
			changeScene("TitleScene");
			return true;
		}
		return false;
	}

	@Override
	public final void onEnter() {
		// Counter rows have no edit button, so refreshing them here is what makes changes made in
		// other scenes show up.
		titleLabel.setText(playerData.currentTitle);
		totalKillLabel.setText("" + playerData.tkCounter.getIntValue());
		maxKillLabel.setText("" + playerData.mkCounter.getIntValue());
		spLabel.setText("" + decimalFormat.format(playerData.getSp()));
		winCountLabel.setText("" + playerData.wcCounter.getIntValue());
		loseCountLabel.setText("" + playerData.lcCounter.getIntValue());
		// The division is done in float: 3 wins and 1 loss give 100*3/4 = 75. Fractions are cut
		// off, so 2 of 3 gives 66. With no games played, 0/0 is NaN, and casting NaN to int yields
		// 0, so the label shows 0%.
		ObfuscatedInt winRate = new ObfuscatedInt((int) (100F * playerData.wcCounter.getIntValue() / (playerData.wcCounter.getIntValue() + playerData.lcCounter.getIntValue())));
		rateLabel.setText(getString(R.string.winRate) + " " + winRate.getIntValue() + "%");
	}

	@Override
	public final void onExit() {
	}

	@Override
	public final void onCreate() {
		// The background is attached first so everything attached later draws on top of it.
		BackgroundLayer bgLayer = new BackgroundLayer(new Sprite(0, 0, width, height, getTexture("bg")));
		entities.attachChild(bgLayer);

		// Name 儲存名字
		Sprite nameBar = new Sprite(0, 15, 460, 43, getTexture("infoBar"));
		entities.attachChild(nameBar);
		nameBar.attachChild(new BitmapText(5, 5, getFont("SufaB30"), getString(R.string.name)));

		ClickableSprite editNameButton = new EditNameButton(this, this, 410, -7, getTexture("button"));
		nameBar.attachChild(editNameButton);

		BitmapText editText = new BitmapText(10, 10, getFont("SufaB30"), getString(R.string.editBtn));
		editNameButton.attachChild(editText);

		// The trailing 16 matches the 16 that EditNameButton passes to the input window.
		nameLabel = new TextLabel(70, 5, "SufaB30", playerData.name, 16);
		nameBar.attachChild(nameLabel);

		// Skill 儲存必殺技
		Sprite skillBar = new Sprite(0, 75, 460, 43, getTexture("infoBar"));
		entities.attachChild(skillBar);
		skillBar.attachChild(new BitmapText(5, 5, getFont("SufaB30"), getString(R.string.skill)));

		ClickableSprite editSkillButton = new EditSkillButton(this, this, 410, -7, getTexture("button"));
		skillBar.attachChild(editSkillButton);

		BitmapText editTextSkill = new BitmapText(10, 10, getFont("SufaB30"), getString(R.string.editBtn));
		editSkillButton.attachChild(editTextSkill);

		skillLabel = new TextLabel(70, 5, "SufaB30", playerData.skillText, 16);
		skillBar.attachChild(skillLabel);

		// TotalKills 殺敵總數
		Sprite totalKillBar = new Sprite(0, 135, 430, 43, getTexture("infoBar"));
		entities.attachChild(totalKillBar);
		totalKillBar.attachChild(new BitmapText(5, 5, getFont("SufaB30"), getString(R.string.totalKill)));

		// The counter values set here are the ones shown at creation; onEnter overwrites them on
		// each entry.
		totalKillLabel = new TextLabel(150, 5, "SufaB30", playerData.tkCounter.getIntValue() + "", 8);
		totalKillBar.attachChild(totalKillLabel);

		// SP 累積sp
		Sprite spBar = new Sprite(0, 195, 430, 43, getTexture("infoBar"));
		entities.attachChild(spBar);
		spBar.attachChild(new BitmapText(5, 5, getFont("SufaB30"), getString(R.string.sp)));

		spLabel = new TextLabel(150, 5, "SufaB30", decimalFormat.format(playerData.getSp()) + "", 10);
		spBar.attachChild(spLabel);

		// 對戰勝利次數
		Sprite winCountBar = new Sprite(500, 15, 220, 43, getTexture("infoBar"));
		entities.attachChild(winCountBar);
		winCountBar.attachChild(new BitmapText(5, 5, getFont("SufaB30"), getString(R.string.winCount)));

		winCountLabel = new TextLabel(70, 5, "SufaB30", playerData.wcCounter.getIntValue() + "", 6);
		winCountBar.attachChild(winCountLabel);

		// 對戰失敗次數
		Sprite loseCountBar = new Sprite(500, 75, 220, 43, getTexture("infoBar"));
		entities.attachChild(loseCountBar);
		loseCountBar.attachChild(new BitmapText(5, 5, getFont("SufaB30"), getString(R.string.loseCount)));

		loseCountLabel = new TextLabel(70, 5, "SufaB30", playerData.lcCounter.getIntValue() + "", 6);
		loseCountBar.attachChild(loseCountLabel);
		
		// This starts empty; onEnter fills it with the localized win-rate caption and the
		// percentage.
		rateLabel = new TextLabel(460, 135, getFont("SufaB40"), "", 6);
		rateLabel.setRotation(0);
		rateLabel.setScale(1.2f);
		entities.attachChild(rateLabel);


		// 單一場中最大殺敵數
		Sprite maxKillBar = new Sprite(444, 195, 274, 43, getTexture("infoBar"));
		entities.attachChild(maxKillBar);
		maxKillBar.attachChild(new BitmapText(5, 5, getFont("SufaB30"), getString(R.string.maxKill)));

		maxKillLabel = new TextLabel(130, 5, "SufaB30", playerData.mkCounter.getIntValue() + "", 6);
		maxKillBar.attachChild(maxKillLabel);

		// Greet 登場標語
		Sprite greetBar = new Sprite(0, 255, 715, 43, getTexture("infoBar"));
		entities.attachChild(greetBar);
		greetBar.attachChild(new BitmapText(5, 5, getFont("SufaB30"), getString(R.string.hello)));

		ClickableSprite editGreetButton = new EditGreetButton(this, this, 635, -7, getTexture("button"));
		greetBar.attachChild(editGreetButton);

		BitmapText editTextGreet = new BitmapText(10, 10, getFont("SufaB30"), getString(R.string.editBtn));
		editGreetButton.attachChild(editTextGreet);

		// The greeting, victory and defeat labels use 24, matching the 24 their edit buttons pass
		// to the input window.
		greetLabel = new TextLabel(110, 5, "SufaB30", playerData.greetText, 24);
		greetBar.attachChild(greetLabel);

		// Win 勝利標語
		Sprite winBar = new Sprite(0, 305, 715, 43, getTexture("infoBar"));
		entities.attachChild(winBar);
		winBar.attachChild(new BitmapText(5, 5, getFont("SufaB30"), getString(R.string.win)));

		ClickableSprite editWinButton = new EditWinButton(this, this, 635, -7, getTexture("button"));
		winBar.attachChild(editWinButton);

		BitmapText editTextWin = new BitmapText(10, 10, getFont("SufaB30"), getString(R.string.editBtn));
		editWinButton.attachChild(editTextWin);

		winLabel = new TextLabel(110, 5, "SufaB30", playerData.winText, 24);
		winBar.attachChild(winLabel);


		// Lose 敗北標語
		Sprite loseBar = new Sprite(0, 355, 715, 43, getTexture("infoBar"));
		entities.attachChild(loseBar);
		loseBar.attachChild(new BitmapText(5, 5, getFont("SufaB30"), getString(R.string.lose)));

		ClickableSprite editLoseButton = new EditLoseButton(this, this, 635, -7, getTexture("button"));
		loseBar.attachChild(editLoseButton);

		BitmapText editTextLose = new BitmapText(10, 10, getFont("SufaB30"), getString(R.string.editBtn));
		editLoseButton.attachChild(editTextLose);

		loseLabel = new TextLabel(110, 5, "SufaB30", playerData.loseText, 24);
		loseBar.attachChild(loseLabel);

		// Title
		// 稱號的部分
		ClickableSprite titleButton = new ChangeTitleButton(this, this, 100, 407, getTexture("titleButton"));
		entities.attachChild(titleButton);

		// The title text uses the size-40 font and is scaled a further 1.5 times.
		titleLabel = new TextLabel(280, 10, getFont("SufaB40"), playerData.currentTitle, 4);
		titleLabel.setScale(1.5f);
		titleButton.attachChild(titleLabel);

		BitmapText nowTitleText = new BitmapText(85, 8, getFont("SufaB40"), getString(R.string.title));
		titleButton.attachChild(nowTitleText);

		ClickableSprite changeTitleCornerButton = new ChangeTitleCornerButton(this, this, 535, 5, getTexture("button"));
		titleButton.attachChild(changeTitleCornerButton);

		BitmapText editTextTitleCorner = new BitmapText(10, 10, getFont("SufaB30"), getString(R.string.editBtn));
		changeTitleCornerButton.attachChild(editTextTitleCorner);

		// The close button at the bottom left does the same as the Back key, but plays the "click"
		// sound instead of "SeClick".
		ClickableSprite backButton = new BackToTitleButton(this, this, 5, 410, getTexture("button"));
		entities.attachChild(backButton);

		BitmapText closeButton = new BitmapText(10, 10, getFont("SufaB30"), getString(R.string.closeBtn));
		backButton.attachChild(closeButton);
	}
}
