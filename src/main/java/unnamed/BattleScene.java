/*
 * Runs the shared part of a duel scene. onEnter builds the scrolling bamboo and grass strips, the
 * control sprites, the taiko buttons, three particle emitters, the win and lose sprites and an
 * offscreen transition layer. onExit stops the emitters and every pending task, then clears the
 * scene. A round starts with playIntro and beginPlay, and endSkill sets state before the closing
 * slides. updateState records a win or loss in SaveData and shows the judge, while onLose,
 * playOutro and onFinish carry the loss, the return to the stage and the hand-off of opponent data
 * to the result and talk scenes.
 */
package unnamed;

import android.view.KeyEvent;

import com.welmelor.katana.R;
import com.welmelor.lib.YoActivity;

import javax.microedition.khronos.opengles.GL10;

public abstract class BattleScene extends BluetoothScene {

	private ColorBackdrop backdrop;
	
	/**
	 * Created in onEnter as a Taiko2Button on the left and a Taiko1Button on the right; they start
	 * hidden, and beginPlay hides them again.
	 */
	protected ClickableSprite taikoLeft, taikoRight;
	
	/**
	 * Filled together by setOpponent; onFinish copies the win text into ResultScene.loseGreet and
	 * the lose text into winGreet, because the opponent's win line is the one shown when the
	 * player loses.
	 */
	protected String opponentName, opponentGreet, opponentWinText, opponentLoseText;
	protected String opponentSkill;
	
	private Sprite whiteOverlay;
	private TextLabel counterLabel;
	protected EffectSprite jumpButton;
	protected EffectSprite slideButton;
	private EffectSprite wsButton;
	protected EffectSprite rightButton;
	protected EffectSprite leftButton, dashButton;
	protected Sprite knifeEffect;
	Sprite bloodSprite;
	Sprite judgeSprite;
	protected ParticleEffect leafEmitter, bloodEmitterRight, bloodEmitterLeft;
	protected Sprite spdEffect, spdEffectCopy;
	protected Sprite prepareSprite;
	
	protected boolean cleared = false;
	
	SaveData gameData = SaveData.getInstance();
	/**
	 * Cleared by onEnter and playIntro and set by onLose.
	 */
	protected boolean finished = false;
	/**
	 * While true, setProgress ignores new values; playIntro sets it back to false.
	 */
	public boolean locked = false;
	/**
	 * Progress for the current round: reset to 0 by playIntro, written through setProgress and
	 * compared with scoreCounter in endSkill.
	 */
	protected int score;
	/**
	 * transitionTask, resultTask, introTask and outroTask are each stopped and set to null in
	 * onExit, so a later onExit skips them.
	 */
	private TimedTask transitionTask;
	TimedTask resultTask;
	protected TimedTask introTask, outroTask;
	protected int opponentChar;
	private EntityLayer transitionLayer;
	/**
	 * Set by endSkill: 0 when scoreCounter is greater than the round's progress, otherwise 1 (a
	 * tie gives 1).
	 */
	int state;

	public void setOpponentChar(int opponentChar) {
		this.opponentChar = opponentChar;
	}
	
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent e) {
		// Back is consumed with only a click sound, so it never leaves a battle; the method is
		// final, so subclasses keep this. Any other key returns false and is left to the caller.
		if (keyCode == KeyEvent.KEYCODE_BACK && e.getAction() == KeyEvent.ACTION_DOWN) {
			playSound("SeClick");
			return true;
		}
		else return false;
	}
	
	public abstract void stopAllActions();
	
	/**
	 * onFinish reads these five values, so they must be set before a round ends.
	 */
	public final void setOpponent(String name, String greet, String winText, String loseText, String skill) {
		opponentName = name;
		opponentGreet = greet;
		opponentWinText = winText;
		opponentLoseText = loseText;
		opponentSkill = skill;
	}
	
	public final void stopActions(boolean playing) {
		// Modifiers are cleared before the loop is added, so a repeated call does not stack a
		// second loop on the same strip. With false, the strips stop wherever they are.
		if (playing) {
			grassLeft.clearModifiers();
			grassLeft.addModifier(new LoopModifier(new MoveModifier(20, 0, -790)));
			grassRight.clearModifiers();
			grassRight.addModifier(new LoopModifier(new MoveModifier(20, 790, 0)));
			banbooLeft.clearModifiers();
			banbooLeft.addModifier(new LoopModifier(new MoveModifier(20, 0, -790)));
			banbooRight.clearModifiers();
			banbooRight.addModifier(new LoopModifier(new MoveModifier(20, 790, 0)));
		} else {
			grassLeft.clearModifiers();
			grassRight.clearModifiers();
			banbooLeft.clearModifiers();
			banbooRight.clearModifiers();
		}
	}
	
	private Sprite grassLeft, grassRight;
	private Sprite banbooLeft, banbooRight;
		
	@Override
	public void onEnter() {
		setAdsVisible(false);
		
		finished = false;
		// Any music already playing fades out over 1.0 through a MusicController tied to this
		// scene.
		fadeOutMusic(1.0f, new MusicController(this));
		
		backdrop = new ColorBackdrop(1, 1, 1);
		entities.setBackground(backdrop);
		// Each bamboo pair is two 800-wide strips placed at x 0 and x 800; stopActions loops the
		// left one toward -790 and the right one from 790 to 0.
		banbooLeft = new Sprite(0, 132, 800, 269, getTexture("banboo"));
		addEntity(banbooLeft);
		banbooRight = new Sprite(800, 132, 800, 269, getTexture("banboo"));
		addEntity(banbooRight);
		
		// The overlay is 1000x1000 from (-100,-100), so it overhangs every edge of the 800-wide
		// view; it is tinted red at 0.8 alpha and stays hidden until onLose.
		whiteOverlay = new Sprite(-100, -100, 1000, 1000, getTexture("white"));
		whiteOverlay.setColor(1, 0, 0);
		whiteOverlay.setAlpha(0.8f);
		addEntity(whiteOverlay);
		whiteOverlay.setVisible(false);
			
		counterLabel = new TextLabel(0, 15, "SufaW20", 10);
		counterLabel.setColor(0, 0, 0);
		addEntity(counterLabel);
		// The label starts with the saved streak from mktCounter; updateState refreshes it after
		// each duel.
		setScore(gameData.mktCounter.getValue());
		
		wsButton = new EffectSprite(26, 275, getTiledTexture("ws"));
		addEntity(wsButton);
		// Alternates frames 0 and 1 at 350 per frame; resetAll restarts this same animation.
		wsButton.animate(new long[]{350, 350}, 0, 1, -1);
				
		rightButton = new EffectSprite(627, 313, getTiledTexture("wa"));
		addEntity(rightButton);
		rightButton.setVisible(false);
		
		spdEffect = new Sprite(490, 323, getTexture("spdEff"));
		addEntity(spdEffect);
		spdEffect.setVisible(false);
		
		leftButton = new EffectSprite(660, 275, getTiledTexture("ws").copy());
		addEntity(leftButton);
		leftButton.setFrame(2);
		leftButton.setVisible(false);
		
		jumpButton = new EffectSprite(627, 275, getTiledTexture("ws").copy());
		jumpButton.setFlipped(true);
		addEntity(jumpButton);
		jumpButton.setVisible(false);
		jumpButton.animate(new long[]{350, 350}, 0, 1, -1);
		
		knifeEffect = new Sprite(10, 300, getTexture("knifeEffect"));
		knifeEffect.setVisible(false);
		knifeEffect.setRotation(0);
		addEntity(knifeEffect);
		
		slideButton = new EffectSprite(26, 313, getTiledTexture("wa").copy());
		slideButton.setFlipped(true);
		addEntity(slideButton);
		slideButton.setVisible(false);
		
		// A flipped and mirrored deep copy of spdEffect, placed at x 39 instead of 490, so it
		// serves as the left-side counterpart.
		spdEffectCopy = new Sprite(39, 323, getTexture("spdEff").deepCopy());
		spdEffectCopy.setFlipped(true);
		addEntity(spdEffectCopy);
		spdEffectCopy.setVisible(false);
		spdEffectCopy.setMirrored(true);
		
		dashButton = new EffectSprite(50, 275, getTiledTexture("ws").copy());
		dashButton.setFlipped(true);
		addEntity(dashButton);
		dashButton.setFrame(2);
		dashButton.setVisible(false);
		
		grassLeft = new Sprite(0, 347, 800, 133, getTexture("grass"));
		addEntity(grassLeft);
		grassRight = new Sprite(800, 347, 800, 133, getTexture("grass"));
		addEntity(grassRight);
		
		taikoLeft = new Taiko2Button(this, this, 180, 384, getTexture("taiko"));
		addEntity(taikoLeft);
		
		taikoRight = new Taiko1Button(this, this, 528, 384, getTexture("taiko"));
		addEntity(taikoRight);
		
		taikoLeft.setVisible(false);
		taikoRight.setVisible(false);
		
		bloodSprite = new Sprite(197, 56, 428, 295, getTexture("blood1"));
		addEntity(bloodSprite);
		bloodSprite.setVisible(false);
		
		prepareSprite = new Sprite(211, 67, getTexture("prepare"));
		addEntity(prepareSprite);
		prepareSprite.setAlpha(0);
		
		judgeSprite = new Sprite(228, 148, getTexture("judge"));
		addEntity(judgeSprite);
		judgeSprite.setVisible(false);
		
		// Starts at x -2000, out of view, until playOutro sweeps it across.
		transitionLayer = new EntityLayer(-2000, 0);
		addEntity(transitionLayer);
		
		Sprite leftTrans = new Sprite(0, 0, 184, 480, getTexture("trans").deepCopy());
		transitionLayer.attachChild(leftTrans);
		
		// Pieces are placed end to end from their sizes: with a 184-wide left edge, centerTrans
		// starts at 184 - 20 = 164. rightTrans starts at 1200 + 600 - 20 = 1780; each 20 overlap
		// closes the seams.
		Sprite centerTrans = new Sprite(leftTrans.getWidth() - 20, -20, 1200, 600, getTexture("black"));
		transitionLayer.attachChild(centerTrans);
		
		Sprite rightTrans = new Sprite(centerTrans.getWidth() + centerTrans.getHeight() - 20, 0, 184, 480, getTexture("trans").deepCopy());
		rightTrans.setFlipped(true);
		transitionLayer.attachChild(rightTrans);
		
		// Leaves spawn over an 800x24 rectangle with origin (800,-60), above the top edge, and
		// live 6 to 10; the emitter is paused right after attaching.
		EmitterConfig config = new EmitterConfig(getTexture("leaf"), 1, 2, 3);
		config.setColorRange(0, 0, 80, 120);
		config.setScaleRange(-60, 0);
		config.setRotationRange(0, 360);
		config.originX = 800;
		config.originY = -60;
		config.setSizeRange(0.5f, 1);
		config.shape = EmitterShape.RECTANGLE;
		config.shapeWidth = 800;
		config.shapeHeight = 24;
		config.lifeMin = 6;
		config.lifeMax = 10;
		config.blendSrc = GL10.GL_SRC_ALPHA;
		config.blendDst = GL10.GL_ONE_MINUS_SRC_ALPHA;
		leafEmitter = new ParticleEffect(config);
		leafEmitter.attachTo(entities, this);
		leafEmitter.pause();
		
		// Blood bursts from a single point at (45,300), with short lifetimes of 0.2 to 0.6 and a
		// red tint.
		config = new EmitterConfig(getTexture("bloodeff"), 150, 200, 300);
		config.setColorRange(200, 300, -400, -150);
		config.setScaleRange(0, 500);
		config.setAlphaRange(0.7f, 1);
		config.originX = 45;
		config.originY = 300;
		config.setSizeRange(0.2f, 0.4f);
		config.setRotationRange(0, 360);
		config.shape = EmitterShape.POINT;
		config.lifeMin = 0.2f;
		config.lifeMax = 0.6f;
		config.blendSrc = GL10.GL_SRC_ALPHA;
		config.blendDst = GL10.GL_ONE_MINUS_SRC_ALPHA;
		bloodEmitterRight = new ParticleEffect(config);
		bloodEmitterRight.attachTo(entities, this);
		bloodEmitterRight.setTint(1, 0, 0.1f, 0.6f);
				
		// Matches the previous emitter except for origin x 700 and the sign of the first two
		// setColorRange values.
		config = new EmitterConfig(getTexture("bloodeff"), 150, 200, 300);
		config.setColorRange(-200, -300, -400, -150);
		config.setScaleRange(0, 500);
		config.setAlphaRange(0.7f, 1);
		config.originX = 700;
		config.originY = 300;
		config.setSizeRange(0.2f, 0.4f);
		config.setRotationRange(0, 360);
		config.shape = EmitterShape.POINT;
		config.lifeMin = 0.2f;
		config.lifeMax = 0.6f;
		config.blendSrc = GL10.GL_SRC_ALPHA;
		config.blendDst = GL10.GL_ONE_MINUS_SRC_ALPHA;
		bloodEmitterLeft = new ParticleEffect(config);
		bloodEmitterLeft.attachTo(entities, this);
		bloodEmitterLeft.setTint(1, 0, 0.1f, 0.6f);
		
		// Both blood emitters stay paused until started elsewhere; playOutro pauses them again.
		bloodEmitterRight.pause();
		bloodEmitterLeft.pause();
		
		// Win and lose halves share the same two positions (x 227 and 430, y 113) and all start
		// hidden.
		win1Sprite = new Sprite(227, 113, getTexture("w1"));
		win2Sprite = new Sprite(430, 113, getTexture("w2"));
		lose1Sprite = new Sprite(227, 113, getTexture("l1"));
		lose2Sprite = new Sprite(430, 113, getTexture("l2"));
		
		addEntity(win1Sprite);
		addEntity(win2Sprite);
		addEntity(lose1Sprite);
		addEntity(lose2Sprite);
		
		win1Sprite.setVisible(false);
		win2Sprite.setVisible(false);
		lose1Sprite.setVisible(false);
		lose2Sprite.setVisible(false);
	}
	
	Sprite win1Sprite, win2Sprite;
	Sprite lose1Sprite, lose2Sprite;
	
	public void beginPlay(float secondsPerBeat) {
		playSound("start");
		
		jumpButton.setVisible(true);
		
		prepareSprite.setVisible(true);
		// The prepare sprite holds for 1, then fades out over 1; taikos stay hidden during this
		// intro.
		prepareSprite.addModifier(new SequenceModifier(new FadeModifier(1, 1, 1)
													, new FadeModifier(1, 1, 0)));
		taikoLeft.setVisible(false);
		taikoRight.setVisible(false);
		
		// The intro task is kept in introTask so that onExit can stop it if the scene is left
		// early.
		introTask = new PullActionTask(BattleScene.this, secondsPerBeat);
		introTask.schedule();
	}
	
	public final void setScore(int score) {
		// Shows the given number, not the score field, followed by a fixed suffix, right-aligned
		// 15 from x 800: a label 100 wide lands at 800 - 100 - 15 = 685.
		counterLabel.setText(score + "人斬");
		counterLabel.setPosition(800 - counterLabel.getWidth() - 15, counterLabel.getY());
	}
	
	protected final void slideIn(boolean onGame) {
		// false hides rightButton and spdEffect and shows wsButton; true swaps the two buttons and
		// slides rightButton in, calling BattleStartListener, which shows spdEffect, at the end.
		wsButton.setVisible(!onGame);
		rightButton.setVisible(onGame);
		if (onGame) rightButton.addModifier(new MoveModifier(1, 26, 240
				, new BattleStartListener(this), EaseIn.getInstance()));
		else spdEffect.setVisible(onGame);
	}
	
	protected final void slideOut(boolean onEvent) {
			// Swaps jumpButton for slideButton, then moves slideButton between 697 and 410 over 1
			// with ease-in; SidePanelShowListener runs when the move ends.
			jumpButton.setVisible(false);
			slideButton.setVisible(true);
			
			slideButton.addModifier(new MoveModifier(1, 697, 410
					, new SidePanelShowListener(this), EaseIn.getInstance()));
	}
	
	@Override
	public void onExit() {
		// Emitters are finished first, and resetAll runs before clearScene because it still
		// touches the sprites created in onEnter.
		leafEmitter.finish();
		bloodEmitterRight.finish();
		bloodEmitterLeft.finish();

		
		resetAll();
		if (introTask != null) {
			introTask.stop();
			introTask = null;
		}
		if (outroTask != null) {
			outroTask.stop();
			outroTask = null;
		}
		if (resultTask != null) {
			resultTask.stop();
			resultTask = null;
		}
		if (transitionTask != null) {
			transitionTask.stop();
			transitionTask = null;
		}
		clearScene();
		
	}
	
	void resetAll() {
		// slideIn(false) hides rightButton and spdEffect and shows wsButton again. Frames and
		// looping animations go back to their onEnter values, and the background strips restart
		// scrolling.
		slideIn(false);
		jumpButton.setVisible(false);
		slideButton.setVisible(false);
		leftButton.setVisible(false);
		dashButton.setVisible(false);
		
		rightButton.setFrame(0);
		slideButton.setFrame(0);
		wsButton.animate(new long[]{350, 350}, 0, 1, -1);
		jumpButton.animate(new long[]{350, 350}, 0, 1, -1);
		
		stopActions(true);
		
		backdrop.setColor(255, 255, 255);
		prepareSprite.setVisible(false);
		bloodSprite.setVisible(false);
		judgeSprite.setVisible(false);
	}
	
	// Shows the blood and judge sprites, fading them out; the judge fade reports the outcome when done
	void showJudge(boolean won) {
		bloodSprite.setVisible(true);
		judgeSprite.setVisible(true);
		bloodSprite.addModifier(new SequenceModifier(new FadeModifier(1, 1, 1)
													, new FadeModifier(1, 1, 0)));
		judgeSprite.addModifier(new SequenceModifier(new FadeModifier(1, 1, 1)
													, new FadeModifier(1, 1, 0, new JudgeFadeListener(this, won))));
	}
	
	/**
	 * Set only by setTitle and passed to ResultScene and TalkScene in onFinish; it stays null if
	 * setTitle was never called.
	 */
	private String resultTitle;
	
	public final void playIntro(float secondsPerBeat) {
		finished = false;
		locked = false;
		score = 0;
		jumpButton.setVisible(true);
		// jumpButton is placed at x 800 and moved to 697 over 1.5; ScrollInListener receives
		// secondsPerBeat for the next step. Its old modifiers are cleared first, so an earlier
		// slide cannot fight this one.
		jumpButton.setPosition(800, jumpButton.getY());
		jumpButton.clearModifiers();
		jumpButton.addModifier(new MoveModifier(1.5f, 800, 697
				, new ScrollInListener(this, secondsPerBeat)));
		// The background strips stand still while the intro plays.
		stopActions(false);
		wsButton.setIndex(0);
	}
	
	public final void setProgress(int progress) {
		if (!locked) score = progress;
	}
	
	public final int getProgress() {
		return score;
	}
	
	public final void onLose() {
		// Marks the round finished, turns the backdrop red and shows the red overlay. After 0.7 it
		// runs ResultCallback, kept in resultTask so onExit can stop it.
		finished = true;
		
		backdrop.setColor(255, 0, 0);
		whiteOverlay.setVisible(true);
		
		resultTask = addCallbackAction(0.7f, new ResultCallback(this));
		resultTask.schedule();
	}
	
	public final void onFinish() {
		final SkillScene skillScene = SkillScene.getInstance();
		// SetSkillAndBgmTask is posted to the skill scene's handler rather than run inline.
		skillScene.handler.post(new SetSkillAndBgmTask(skillScene, opponentChar, opponentName, opponentSkill));
		final ResultScene result = ResultScene.getInstance();
		// The ResultScene singleton is re-armed with this opponent's data before the talk scene
		// starts.
		result.resultShown = false;
		result.skillName = opponentName;
		result.titleName = resultTitle;
		result.loseGreet = opponentWinText;
		result.winGreet = opponentLoseText;
		result.loseCharId = opponentChar;
		
		final TalkScene scene = TalkScene.getInstance();
		scene.show(opponentName, resultTitle, opponentChar
							, new BattleStartAction(BattleScene.this));
	}
	
	protected final void playOutro() {			
		// Blood stops and the red overlay hides before the bgm restarts. The transition layer
		// sweeps from 800 to -2000 over 0.55, and StageInitAction is scheduled for 0.31, partway
		// through that sweep.
		bloodEmitterRight.pause();
		bloodEmitterLeft.pause();
		whiteOverlay.setVisible(false);
		
		playMusic("bgm", 1);	
		transitionLayer.addModifier(new MoveModifier(0.55f, 800, -2000));
		transitionTask = new StageInitAction(this, 0.31f);
		transitionTask.schedule();
	}
	
	public abstract void onPause();
	public abstract void onResume();

	public final void setTitle(int selectedIndex) {
		// Maps indexes 0 to 27 to their title strings; any other index leaves resultTitle as it
		// was.
		switch (selectedIndex) {
		case 0: resultTitle = YoActivity.getInstance().getResourceString(R.string.title0);
			break;
		case 1: resultTitle = YoActivity.getInstance().getResourceString(R.string.title1);
			break;
		case 2: resultTitle = YoActivity.getInstance().getResourceString(R.string.title2);
			break;
		case 3: resultTitle = YoActivity.getInstance().getResourceString(R.string.title3);
			break;
		case 4: resultTitle = YoActivity.getInstance().getResourceString(R.string.title4);
			break;
		case 5: resultTitle = YoActivity.getInstance().getResourceString(R.string.title5);
			break;
		case 6: resultTitle = YoActivity.getInstance().getResourceString(R.string.title6);
			break;
		case 7: resultTitle = YoActivity.getInstance().getResourceString(R.string.title7);
			break;
		case 8: resultTitle = YoActivity.getInstance().getResourceString(R.string.title8);
			break;
		case 9: resultTitle = YoActivity.getInstance().getResourceString(R.string.title9);
			break;
		case 10: resultTitle = YoActivity.getInstance().getResourceString(R.string.title10);
			break;
		case 11: resultTitle = YoActivity.getInstance().getResourceString(R.string.title11);
			break;
		case 12: resultTitle = YoActivity.getInstance().getResourceString(R.string.title12);
			break;
		case 13: resultTitle = YoActivity.getInstance().getResourceString(R.string.title13);
			break;
		case 14: resultTitle = YoActivity.getInstance().getResourceString(R.string.title14);
			break;
		case 15: resultTitle = YoActivity.getInstance().getResourceString(R.string.title15);
			break;
		case 16: resultTitle = YoActivity.getInstance().getResourceString(R.string.title16);
			break;
		case 17: resultTitle = YoActivity.getInstance().getResourceString(R.string.title17);
			break;
		case 18: resultTitle = YoActivity.getInstance().getResourceString(R.string.title18);
			break;
		case 19: resultTitle = YoActivity.getInstance().getResourceString(R.string.title19);
			break;
		case 20: resultTitle = YoActivity.getInstance().getResourceString(R.string.title20);
			break;
		case 21: resultTitle = YoActivity.getInstance().getResourceString(R.string.title21);
			break;
		case 22: resultTitle = YoActivity.getInstance().getResourceString(R.string.title22);
			break;
		case 23: resultTitle = YoActivity.getInstance().getResourceString(R.string.title23);
			break;
		case 24: resultTitle = YoActivity.getInstance().getResourceString(R.string.title24);
			break;
		case 25: resultTitle = YoActivity.getInstance().getResourceString(R.string.title25);
			break;
		case 26: resultTitle = YoActivity.getInstance().getResourceString(R.string.title26);
			break;
		case 27: resultTitle = YoActivity.getInstance().getResourceString(R.string.title27);
			break;
		}
	}
	
	/** Seconds the pre-duel talk may take. */
	int talkTime;

	/**
	 * Only stores the value in talkTime; nothing in this class reads it.
	 */
	public final void setTimer(int seconds) {
		talkTime = seconds;
	}

	/**
	 * Ends the skill showdown: the higher push score wins the draw, a tie goes to the rival. Both
	 * fighters dash, and BattleStartListener settles the duel when the player's dash ends.
	 */
	public final void endSkill() {
		// Example: with scoreCounter 12, a progress of 10 gives state 0, and a progress of 12
		// gives state 1.
		state = gameData.scoreCounter.getIntValue() > getProgress() ? 0 : 1;
		slideIn(true);
		slideOut(true);
	}

	/**
	 * Counts the duel: a win adds a kill to the total and the streak (the best streak is kept), a
	 * loss ends the streak; wins and losses are counted and saved. Then the judge shows.
	 */
	void updateState(boolean won) {
		// Example win: with mkt 4 and best mk 4, mkt becomes 5, and since 5 > 4, mk becomes 5; a
		// loss sets mkt back to 0 and leaves mk unchanged.
		if (won) {
			gameData.wcCounter.add(1);
			gameData.mktCounter.add(1);
			if (gameData.mktCounter.getIntValue() > gameData.mkCounter.getIntValue()) {
				gameData.mkCounter.setValue(gameData.mktCounter.getIntValue());
			}
		} else {
			gameData.lcCounter.add(1);
			gameData.mktCounter.setValue(0);
		}
		// All four counters are written under the keys wc, lc, mkt and mk on both outcomes.
		gameData.playerSave.setObfuscatedInt("wc", gameData.wcCounter);
		gameData.playerSave.setObfuscatedInt("lc", gameData.lcCounter);
		gameData.playerSave.setObfuscatedInt("mkt", gameData.mktCounter);
		gameData.playerSave.setObfuscatedInt("mk", gameData.mkCounter);
		// A win calls checkKillMilestone; a loss calls save() directly.
		if (won) {
			gameData.checkKillMilestone();
		} else {
			gameData.playerSave.save();
		}
		// The label is refreshed with the new streak, so it shows 0 after a loss.
		setScore(gameData.mktCounter.getIntValue());
		showJudge(won);
	}

	public final boolean isCleared() {
		return cleared;
	}
}
