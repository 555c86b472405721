/*
 * Shared skill-matchup scene, created on first getInstance call. The constructor builds five
 * horizontal bands, two portrait layers, title, score, name and message labels, a VS sprite and a
 * transparent full-screen SkillEndTrigger on the scene's named layer. Other classes drive it
 * through package fields: CharacterSwapAction fills portraits and texts, SkillIntroCallback and
 * SkillStartCallback run the VS animation and start the score timer, ScoreTickTimer counts up and
 * sets finished, and SkillEndTimer or a tap calls hide. hide slides and fades everything out over
 * 0.3 s before the base hide runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.welmelor.lib.YoActivity;

public final class SkillScene extends NamedScene {
	private static SkillScene instance;
	final Handler handler = new Handler(Looper.getMainLooper());
	public YoActivity activity = YoActivity.getInstance();
	SaveData gameData = SaveData.getInstance();
	int currentScore = 0;
	int currentTime = 0;
	int targetScore;
	int targetTime;
	/**
	 * Shared by both counts and enlarged every tick; SkillStartCallback sets it back to 10 before
	 * each count starts.
	 */
	int scoreStep = 10;
	Sprite blackBandTop;
	Sprite redBandTop;
	Sprite blackBandMid;
	Sprite redBandMid;
	Sprite blackBandBottom;
	EntityLayer leftLayer;
	EntityLayer rightLayer;
	TextLabel leftTitle;
	TextLabel rightTitle;
	TextLabel leftScoreText;
	TextLabel rightScoreText;
	Sprite vsSprite;
	TextLabel leftNameText;

	Sprite leftChar;
	Sprite rightChar;
	TextLabel messageText;

	TimedTask scoreTimer;
	/**
	 * Set by ScoreTickTimer when counting ends and cleared by whichever of SkillEndTimer or a tap
	 * acts first, so the exit runs once per count.
	 */
	boolean finished;
	private ClickableSprite fadeOverlay;

	SkillScene () {

		super ("skill");
		// The base hide runs once before the scene's layer is looked up by name; keep this
		// order.
		super.hide();
		EntityLayer root = SceneManager.getInstance().getLayer(name);

		// The five bands stack without gaps from y=0 to y=480 (67+141+64+141+67=480); x=-100 with
		// width 1000 overhangs both sides of the 800-wide screen.
		blackBandTop = new Sprite(-100,0,1000,67,activity.getTextureRegion("hiBlack"));
		redBandTop = new Sprite(-100,67,1000,141,activity.getTextureRegion("hiRed"));
		blackBandMid = new Sprite(-100,208,1000,64,activity.getTextureRegion("hiBlack"));
		redBandMid = new Sprite(-100,272,1000,141,activity.getTextureRegion("hiRed"));
		blackBandBottom = new Sprite(-100,413,1000,67,activity.getTextureRegion("hiBlack"));

		leftLayer = new EntityLayer();
		rightLayer = new EntityLayer();

		// Attach order is draw order: the left portrait layer sits above the top bands but under
		// the middle ones, and the right layer above the middle bands but under the bottom black
		// band.
		root.attachChild(blackBandTop);
		root.attachChild(redBandTop);
		root.attachChild(leftLayer);
		root.attachChild(blackBandMid);
		root.attachChild(redBandMid);
		root.attachChild(rightLayer);
		root.attachChild(blackBandBottom);

		// Both titles start off screen at x=-1000 and x=1000; scale centre X of 0 makes the 1.5x
		// scale grow rightward from the left edge.
		this.leftTitle = new TextLabel(	-1000, 94,"SufaB30",20);
		root.attachChild(leftTitle);
		leftTitle.setScaleCenterX(0);
		leftTitle.setScale(1.5f);

		this.rightTitle = new TextLabel(1000,338,"SufaB30",20);
		root.attachChild(rightTitle);
		rightTitle.setScaleCenterX(0);
		rightTitle.setScale(1.5f);

		this.leftScoreText = new TextLabel(65,230,"SufaW30",10);
		this.leftScoreText.setScale(1.7f);

		leftScoreText.setText("");
		this.rightScoreText = new TextLabel(530,230,"SufaW30",10);
		this.rightScoreText.setScale(1.7f);
		rightScoreText.setText("");

		root.attachChild(leftScoreText);
		root.attachChild(rightScoreText);

		vsSprite = new Sprite(340,143,activity.getTextureRegion("vs"));

		root.attachChild(vsSprite);

		// The VS sprite stays fully transparent until SkillIntroCallback sets its alpha to 1.
		vsSprite.setAlpha(0);

		this.leftNameText = new TextLabel (	5,
											175,
											"SufaW30",
											20);

		root.attachChild(leftNameText);

		this.messageText = new TextLabel (0,
				380,
				"SufaW30",
				20);
		root.attachChild(messageText);
		// Right-aligns the still empty message to x=790; CharacterSwapAction repeats this once
		// real text is set.
		this.messageText.setPosition(790-this.messageText.getWidth(),this.messageText.getY());
		// Attached last, the overlay is drawn over everything and covers the whole 800x480 screen
		// for taps, while alpha 0 keeps it invisible.
		fadeOverlay = new SkillEndTrigger(this,SceneManager.getInstance().getEngine(),0,0,800,480, activity.getTextureRegion("black"));
		root.attachChild(fadeOverlay);
		fadeOverlay.setAlpha(0);

	}

	public static SkillScene getInstance(){
		if (instance==null){
			instance = new SkillScene ();
		};
		return instance;
	}
	/**
	 * Exit animation. Every modifier here lasts 0.3 s, and only the right score text's move
	 * carries a listener, so the base hide runs once they have all ended.
	 */
	@Override
	public void hide () {
		activity.fadeOutMusic(4);

		blackBandTop.addModifier(new FadeModifier(0.3f,1,0));
		blackBandMid.addModifier(new FadeModifier(0.3f,1,0));
		blackBandBottom.addModifier(new FadeModifier(0.3f,1,0));
		// The portrait layers move from x=0 to x=-1000 and x=1000, fully off the 800-wide screen.
		leftLayer.addModifier(new MoveModifier(0.3f, 0, -1000));
		redBandTop.addModifier(new FadeModifier(0.3f,1,0));
		redBandMid.addModifier(new FadeModifier(0.3f,1,0));
		rightLayer.addModifier(new MoveModifier(0.3f, 0, 1000));
		this.leftTitle.addModifier(new MoveModifier(0.3f, this.leftTitle.getX(), 900));
		this.rightTitle.addModifier(new MoveModifier(0.3f, this.rightTitle.getX(), -900));

		vsSprite.addModifier(new FadeModifier(0.3f,1,0));

		// The score labels move from fixed x values 100 and 520, not from their built positions 65
		// and 530.
		this.leftScoreText.addModifier(new MoveModifier(0.3f, 100, -500));
		this.rightScoreText.addModifier (
				new MoveModifier(	0.3f,
							520,
							1000,new ModifierListener () {
									@Override
									public void onModifierStarted(EntityModifier s, Object data){}
									@Override
									public void onModifierFinished(EntityModifier s, Object data){
											// SkillScene.super.hide calls NamedScene's hide, not
											// this override, so the exit animation is not started
											// again.
											SkillScene.super.hide();
									}}));

	};

}
