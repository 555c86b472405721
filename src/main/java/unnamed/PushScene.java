package unnamed;

import com.welmelor.katana.R;
import com.welmelor.lib.YoActivity;

import java.util.ArrayList;

public final class PushScene extends NamedScene {
	private static PushScene inst;
	
	private HUD layer;
	
	YoActivity activity;
	/**
	 * Round length, 10, used both as the time bar's shrink duration and as the BattleEndTask delay
	 * in show.
	 */
	private ObfuscatedInt pulse;
	/**
	 * maxHits, 8, is the row length after which the cursor wraps. speed, multiplier, bonusFactor
	 * and comboCount feed the hit score in handleDrumHit.
	 */
	ObfuscatedInt maxHits, score, comboCount, speed, multiplier, bonusFactor;
	/**
	 * buttons and effects are parallel lists: effects.get(i) is the hit effect attached as a child
	 * of buttons.get(i).
	 */
	ArrayList buttons;
	ArrayList effects;
	/**
	 * Index into buttons of the next button to hit. handleDrumHit wraps it to 0 once it reaches
	 * maxHits.
	 */
	ObfuscatedInt cursor;
	
	private Sprite background, startText, window;
	Sprite startButton;
	private Sprite timeFill;
	
	TextLabel scoreLabel;
	BitmapText scoreTitle;
	
	Sprite titleButton;
	TextLabel comboLabel;
	BitmapText comboTitle;
	
	ClickableSprite taikoButtonOne, taikoButtonTwo, taikoButtonThree, taikoButtonFour;
	
	TimedTask beatLoop;
	
	ModifierListener hitListener, endListener;
	
	PushScene() {
		super("push");
		
		maxHits = new ObfuscatedInt(8);
		score = new ObfuscatedInt(0);
		comboCount = new ObfuscatedInt(0);
		speed = new ObfuscatedInt(10);
		
		new ObfuscatedInt(100);
		
		multiplier = new ObfuscatedInt(6);
		bonusFactor = new ObfuscatedInt(3);
		
		buttons = new ArrayList();
		effects = new ArrayList();
		
		cursor = new ObfuscatedInt(0);
		
		activity = YoActivity.getInstance();
		
		// The HUD kept in the layer field is passed to the taiko buttons. The local layer below is
		// the scene's own entity layer and shadows this field inside the constructor.
		layer = SceneManager.getInstance().getCamera();
		
		pulse = new ObfuscatedInt(10);
		
		// Activate scene
		super.hide();

		// Prepare entities
		EntityLayer layer = SceneManager.getInstance().getLayer(this.name);

		// A 1000-wide translucent backdrop from -100,-100 overhangs the 800x480 area on every
		// side.
		background = new Sprite(-100, -100, 1000, 1000, activity.getTextureRegion("black"));
		background.setAlpha(0.8f);
		
		layer.attachChild(background);

		startText = new Sprite(260, 220, activity.getTextureRegion("startText"));
		layer.attachChild(startText);
		// startText starts transparent. show holds it at alpha 1 for 0.8, then fades it out over
		// 0.2.
		startText.setAlpha(0);

		startButton = new Sprite(215, 235, activity.getTextureRegion("start"));
		layer.attachChild(startButton);
		startButton.setAlpha(0);

		window = new Sprite(-20, -5, 840, 170, activity.getTextureRegion("window"));
		layer.attachChild(window);
		
		final Sprite timeBar = new Sprite(140, 25, activity
			.getTextureRegion("timeBar"));
		window.attachChild(timeBar);
		
		timeFill = new Sprite(23, 5, activity.getTextureRegion("timeBar2"));
		// Scale pivot at the left edge, so shrinking the fill in show empties the bar from
		// the right.
		timeFill.setScaleCenterX(0);
		timeBar.attachChild(timeFill);

		Sprite life = new Sprite(90, 5, 60, 60, activity
			.getTextureRegion("life"));
		window.attachChild(life);
		
		// Each row button gets a duplicate of the tiled region and a random tile, which
		// handleDrumHit compares with the pressed drum's index.
		for (int i = 0; i < 8; i++) {
			// Buttons sit 75 apart: x is 120 for i 0, 195 for i 1, up to 645 for i 7.
			final ButtonSprite b = new ButtonSprite(120 + 75 * i, 70, 70, 70, activity
				.getTiledTextureRegion("pushBtn").duplicate());
			b.setTileIndex(RandomUtil.randomInt(0, 3));
			window.attachChild(b);
			
			// Offset -45,-45 inside its button, and hidden until a hit makes it visible and plays
			// it.
			EffectSprite es = new EffectSprite(-45, -45, activity.getTiledTextureRegion("pushEffect")
				.duplicate());
			es.setVisible(false);
			b.attachChild(es);
			effects.add(es);
			
			buttons.add(b);
		}
		
		scoreLabel = new TextLabel(330, 173, "SufaW30", "0", 10);
		scoreLabel.setScale(2);
		layer.attachChild(scoreLabel);
		
		scoreTitle = new BitmapText(450, 170, activity.getFont("SufaW30"), activity.getResourceString(R.string.sp));
		scoreTitle.setScale(1.2f);
		layer.attachChild(scoreTitle);
		
		titleButton = new Sprite(290, 260, activity.getTextureRegion("titleButton"));
		layer.attachChild(titleButton);
		
		comboLabel = new TextLabel(350, 270, "SufaW30", "", 5);
		comboLabel.setScale(1.7f);
		layer.attachChild(comboLabel);
		
		comboTitle = new BitmapText(430, 280, activity.getFont("SufaW30"), activity.getResourceString(R.string.combo));
		comboTitle.setScale(1.1f);
		layer.attachChild(comboTitle);
		
		// The first three drums pass 0, 1 and 2 to handleDrumHit. The small ButtonSprite on each
		// drum shows a tile: b2 to b4 set 1, 2 and 3, and b1 keeps its default.
		taikoButtonOne = new TaikoButtonOne(this, this.layer, 72, 255, 108, 108, activity.getTextureRegion("taiko"));
		layer.attachChild(taikoButtonOne);
		
		final ButtonSprite b1 = new ButtonSprite(13, 13, activity.getTiledTextureRegion("pushBtn"));
		taikoButtonOne.attachChild(b1);
		
		taikoButtonTwo = new TaikoButtonTwo(this, this.layer, 210, 360, 108, 108, activity.getTextureRegion("taiko"));
		layer.attachChild(taikoButtonTwo);
		
		final ButtonSprite b2 = new ButtonSprite(13, 13, activity.getTiledTextureRegion("pushBtn").duplicate());
		b2.setTileIndex(1);
		taikoButtonTwo.attachChild(b2);
		
		taikoButtonThree = new TaikoButtonThree(this, this.layer, 480, 360, 108, 108, activity.getTextureRegion("taiko"));
		layer.attachChild(taikoButtonThree);
		
		final ButtonSprite b3 = new ButtonSprite(13, 13, activity.getTiledTextureRegion("pushBtn").duplicate());
		b3.setTileIndex(2);
		taikoButtonThree.attachChild(b3);
		
		taikoButtonFour = new Taiko1LabelSprite(this, this.layer, 611, 255, 108, 108, activity.getTextureRegion("taiko"));
		layer.attachChild(taikoButtonFour);
		
		final ButtonSprite b4 = new ButtonSprite(13, 13, activity.getTiledTextureRegion("pushBtn").duplicate());
		b4.setTileIndex(3);
		taikoButtonFour.attachChild(b4);
		
		// Scheduled and then paused at once. show resumes it.
		beatLoop = new StaminaDrainTask(this, 0.1f);
		beatLoop.schedule();
		beatLoop.pause();
		
		// hitListener is handed to each hit effect's FadeModifier in handleDrumHit.
		hitListener = new ToggleListener(this);
		endListener = new SkillSceneListener(this);
	}
	
	// checks a drum hit against the current button and updates score, combo and labels
	static void handleDrumHit(PushScene scene, int drum) {
		// cursor must stay below buttons.size(). It is reset to 0 below as soon as it reaches
		// maxHits, which equals the eight buttons built in the constructor.
		ButtonSprite b = (ButtonSprite) scene.buttons.get(scene.cursor.getIntValue());

		if (b.getTileIndex() == drum) {
			EffectSprite es = (EffectSprite) scene.effects.get(scene.cursor.getIntValue());
			es.setVisible(true);
			es.animate(30, false);
			es.clearModifiers();
			es.addModifier(new FadeModifier(0.24f, 1, 1, scene.hitListener));

			b.clearModifiers();
			b.addModifier(new FadeModifier(0.24f, 1, 0));
			b.addModifier(new ScaleModifier(0.24f, 0.8f, 1.1f));
			scene.cursor.add(1);
			// Score adds a roll from randomInt(90, 115), plus speed times bonusFactor, plus the
			// combo squared times multiplier. With a roll of 100, speed 10, bonusFactor 3, combo 4
			// and multiplier 6, that is 100 + 30 + 96 = 226. The combo used here is the value
			// before the increment below.
			scene.score.add(RandomUtil.randomInt(90, 115) + scene.speed.getIntValue() * scene.bonusFactor.getIntValue() + scene.comboCount.getIntValue()
					* scene.comboCount.getIntValue() * scene.multiplier.getIntValue());

			// resetRound sets speed to 0, but the two lines after this block still run, so speed
			// returns to 10 and the combo carries into the new row. The label updates below also
			// run after resetRound hid them, so the labels show again.
			if (scene.cursor.getIntValue() >= scene.maxHits.getIntValue()) {
				scene.cursor.setValue(0);
				scene.resetRound();
			}

			scene.comboCount.add(1);
			scene.speed.setValue(10);
		} else {
			// A wrong drum resets only the combo. The cursor, score and speed stay, so the same
			// button has to be hit next.
			scene.comboCount.setValue(0);
		}

		scene.scoreLabel.setVisible(true);
		scene.scoreTitle.setVisible(true);

		scene.scoreLabel.setText("" + scene.score.getIntValue());
		// Centers the score label horizontally, shifted 20 to the left, then places the title 80
		// past the label's right edge.
		scene.scoreLabel.setPosition((scene.activity.getScreenWidth() - scene.scoreLabel.getWidth()) / 2 - 20, scene.scoreLabel.getY());
		scene.scoreTitle.setPosition(scene.scoreLabel.getX() + scene.scoreLabel.getWidth() + 80, scene.scoreTitle.getY());
		scene.scoreLabel.clearModifiers();
		// Pops from scale 3 back to the label's base scale 2 over 0.15; the combo label below goes
		// from 1 to 1.7.
		scene.scoreLabel.addModifier(new ScaleModifier(0.15f, 3, 2));

		scene.comboLabel.setText("" + scene.comboCount.getIntValue());
		scene.comboLabel.setPosition((scene.activity.getScreenWidth() - scene.comboLabel.getWidth()) / 2 - 15, scene.comboLabel.getY());
		scene.comboTitle.setPosition(scene.comboLabel.getX() + scene.comboLabel.getWidth() + 25, scene.comboTitle.getY());
		scene.comboLabel.clearModifiers();
		scene.comboLabel.addModifier(new ScaleModifier(0.15f, 1, 1.7f));

		// The combo label, combo title and titleButton show only while the combo is positive, so a
		// miss hides them.
		if (scene.comboCount.getIntValue() > 0) {
			scene.comboLabel.setVisible(true);
			scene.comboTitle.setVisible(true);
			scene.titleButton.setVisible(true);
		} else {
			scene.comboLabel.setVisible(false);
			scene.comboTitle.setVisible(false);
			scene.titleButton.setVisible(false);
		}
	}
	
	public static PushScene getInstance() {
		if (inst == null) {
			inst = new PushScene();
		}
		
		return inst;
	}
	
	@Override
	public final void show() {
		super.show();
		activity.playSound("battle");
		score.setValue(0);
		comboCount.setValue(0);
		timeFill.clearModifiers();
		// X scales from 1 to 0 over pulse while Y stays 1. With the left-edge pivot set in the
		// constructor, the bar empties toward the left over a 10-unit round.
		timeFill.addModifier(new ScaleModifier(pulse.getIntValue(), 1, 0, 1, 1));
		
		SceneManager.getInstance().showScene(this.name);
		// Each show schedules a new BattleEndTask with the same pulse delay as the bar.
		new BattleEndTask(this, this.pulse.getIntValue()).schedule();
		
		startText.addModifier(new SequenceModifier(
				new FadeModifier(0.8f, 1, 1),
				new FadeModifier(0.2f, 1, 0)));
		
		// Resumes the loop that the constructor scheduled and paused.
		beatLoop.resume(true);
	}
	
	/**
	 * Starts a fresh row. speed and cursor go to 0, the score and combo display is hidden, all
	 * four drums are shown, and each row button gets a new random tile.
	 */
	public final void resetRound() {
		speed.setValue(0);
		
		cursor.setValue(0);
		scoreLabel.setVisible(false);
		scoreTitle.setVisible(false);
		comboLabel.setVisible(false);
		comboTitle.setVisible(false);
		titleButton.setVisible(false);
		
		taikoButtonOne.setVisible(true);
		taikoButtonTwo.setVisible(true);
		taikoButtonThree.setVisible(true);
		taikoButtonFour.setVisible(true);
		
		for (int i = 0; i < buttons.size(); i++) {
			ButtonSprite b = (ButtonSprite) buttons.get(i);
			b.clearModifiers();
			b.setTileIndex(RandomUtil.randomInt(0, 3));
			// Scale and alpha are reset because a hit leaves its button faded to alpha 0 and
			// scaled to 1.1.
			b.setScale(1.0f);
			b.setAlpha(1.0f);
			b.setVisible(true);
		}
	}
}
