/*
 * Singleton result screen shown after a battle. The constructor builds every sprite once on the
 * scene's layer. showResult makes the scene visible and queues a ResultRunnable on the update
 * thread to lay it out for a win or a loss. setRemaining stores the challenge flag and stage
 * index, which that runnable and the continue button read later. The button and listener classes
 * read and write the package-visible fields directly, and hide() resets the visible state.
 */
package unnamed;

import com.welmelor.katana.R;
import com.welmelor.lib.YoActivity;

public final class ResultScene extends NamedScene
{
	/**
	 * Replaced by a fresh sprite on each ResultRunnable run, and null until the first run.
	 */
	Sprite character;
	public String skillName;
	public String titleName;
	public String loseGreet;
	public String winGreet;
	/**
	 * Texture suffix for the character shown on a loss, looked up as "char" + loseCharId.
	 */
	public int loseCharId;
	YoActivity activity;
	/**
	 * Set by the slide-in done listeners once the talk bubbles are up, and cleared by each button
	 * that dismisses the screen.
	 */
	public boolean challengePending;
	/**
	 * Guards the challenge window: the slide-in done listeners bring it on screen only while this
	 * is true, and hide() clears it.
	 */
	public boolean resultShown;
	private static ResultScene instance;
	private Sprite background;
	
	EntityLayer talkLayer;
	Sprite talkBubbleLeft;
	TextLabel talkTextLeft;
	
	Sprite talkBubbleRight;
	TextLabel talkTextRight;
	
	TextLabel titleLabel;
	TextLabel nameLabel;
	
	TextLabel skillLabel;
	TextLabel subtitleLabel;
	SaveData saveData;
	Sprite resultTextSprite;
	
	ClickableSprite closeButton;
	ClickableSprite continueButton;
	TextLabel continueLabel;
	
	TextLabel remainingText;
	
	Sprite windowSprite;
	ClickableSprite acceptButton;
	ClickableSprite refuseButton;
	/**
	 * Set by setRemaining. Together with a cleared scene, it makes the continue button move on and
	 * lets a win unlock the next stage.
	 */
	boolean canChallenge;
	/**
	 * Index of the stage just played; a win with canChallenge unlocks the key "s" + (stageIndex +
	 * 1).
	 */
	int stageIndex;
	
	/**
	 * hide() runs at the start of construction, before any sprite exists, and again at the end
	 * once everything is built.
	 */
	ResultScene()
	{
		super("res");
		activity = YoActivity.getInstance();
		saveData = SaveData.getInstance();
		canChallenge = false;
		resultShown = false;
		
		
		// At this point windowSprite is still null, which is why hide() checks for null.
		hide();
		// Every child goes on the layer registered under this scene's name.
		EntityLayer layer = SceneManager.getInstance().getLayer(name);
		background = new Sprite(0, 0, 800, 480, activity.getTextureRegion("bg"));
		layer.attachChild(background);
		
		// talkLayer is attached before the bar, bubbles and labels, and ResultRunnable later adds
		// the character sprites to it rather than to the layer.
		talkLayer = new EntityLayer();
		layer.attachChild(talkLayer);
		
		
		layer.attachChild(new Sprite(-100, 400, 1000, 80, activity.getTextureRegion("fblack")));
		talkBubbleLeft = new Sprite(162, 23, activity.getTextureRegion("talk").deepCopy());
		layer.attachChild(talkBubbleLeft);
		
		talkTextLeft = new TextLabel (48,43, "SufaW20", 30);
		talkTextLeft.setColor(0,0,0);
		talkBubbleLeft.attachChild(talkTextLeft);
		talkBubbleLeft.setFlipped(true);
		
		talkBubbleRight = new Sprite(380, 256, activity.getTextureRegion("talk").deepCopy());
		layer.attachChild(talkBubbleRight);
		talkTextRight = new TextLabel (48,43, "SufaW20", 30);
		talkTextRight.setColor(0,0,0);
		talkBubbleRight.attachChild(talkTextRight);
		talkBubbleRight.setScale(0.7f);
		
		titleLabel = new TextLabel(60,370, "SufaW30", 8);
		layer.attachChild(titleLabel);
		titleLabel.setPivot(0, 0);
		titleLabel.setScale(1.4f);
		
		nameLabel = new TextLabel(20,420, "SufaW30", 20);
		layer.attachChild(nameLabel);
		nameLabel.setPivot(0, 0);
		nameLabel.setScale(1.7f);
		
		skillLabel = new TextLabel(0,0, "SufaW30", 20);
		layer.attachChild(skillLabel);
		skillLabel.setPivot(0, 0);
		skillLabel.setScale(0.8f);
		// Right-aligned at x 790 by its scaled width. With empty text this is only a starting
		// point; ResultRunnable recomputes it after setting the text.
		skillLabel.setPosition(790 - skillLabel.getWidthScaled(), 368);
		
		skillLabel.setColor(0,0,0);
		
		subtitleLabel = new TextLabel(0,0, "SufaW30", 8);
		layer.attachChild(subtitleLabel);
		subtitleLabel.setPivot(0, 0);
		subtitleLabel.setScale(0.7f);
		subtitleLabel.setPosition(785 - subtitleLabel.getWidthScaled(), 395);
		
		subtitleLabel.setColor(0,0,0);
		
		resultTextSprite = new Sprite(5, 273, activity.getTextureRegion("wtext"));
		layer.attachChild(resultTextSprite);
		
		talkBubbleLeft.setVisible(false);
		talkBubbleRight.setVisible(false);
		closeButton = new CloseButton3(this, SceneManager.getInstance().getEngine(), 
				712, 5, activity.getTextureRegion("button"));
		layer.attachChild(closeButton);
		BitmapText label = new TextLabel(10, 10, "SufaW20", activity.getResourceString(R.string.closeBtn));
		label.setColor(0,0,0);
		closeButton.attachChild(label);
		continueButton = new ContinueButton(this, SceneManager.getInstance().getEngine(), 
				712, 420, activity.getTextureRegion("button"));
		layer.attachChild(continueButton);
		continueLabel = new TextLabel(10, 10, "SufaW20", activity.getResourceString(R.string.continueText));
		continueLabel.setColor(0,0,0);
		continueButton.attachChild(continueLabel);
		remainingText = new TextLabel(580, 440, "SufaW30", "", 5);
		layer.attachChild(remainingText);
		
		// The challenge window is hidden by position, not by visibility: it stays at -1000, -1000
		// until a slide-in done listener centres it.
		windowSprite = new Sprite(0, 0, activity.getTextureRegion("window"));
		layer.attachChild(windowSprite);
		label = new TextLabel(0,0, "SufaW20", "有人想挑戰你!");
		label.setColor(0,0,0);
		windowSprite.attachChild(label);
		// Centres the header across the window, 40 pixels down from its top.
		label.setPosition((windowSprite.getWidth() - label.getWidth()) / 2, 40);
		
		acceptButton = new AcceptButton(this, SceneManager.getInstance().getEngine(), 
				80, 90, activity.getTextureRegion("button"));
		windowSprite.attachChild(acceptButton);
		
		refuseButton = new RefuseButton(this, SceneManager.getInstance().getEngine(), 
				230, 90, activity.getTextureRegion("button"));
		windowSprite.attachChild(refuseButton);
		
		windowSprite.setPosition(-1000, -1000);
		
		

		
		hide();
	}
	
	public static ResultScene getInstance()
	{
		// Created lazily on the first call and reused afterwards.
		if (instance == null)
			instance = new ResultScene();
			
		return instance;
	}
	
	/**
	 * Each hide clears resultShown and parks the challenge window off screen.
	 */
	public final void hide()
	{
		resultShown = false;
		if (windowSprite != null)
		windowSprite.setPosition(-1000, -1000);
		super.hide();
	}
	
	public final void showResult(boolean win)
	{
		// Both buttons stay hidden until the runnable decides which ones to show.
		closeButton.setVisible(false);
		continueButton.setVisible(false);
		super.show();

		// The layout happens later on the update thread, not inside this call.
		activity.runOnUpdateThread(new ResultRunnable(this, win));
	}
	
	
	public final void setRemaining(boolean canChallenge, int stageIndex, int value)
	{
		this.canChallenge = canChallenge;
		this.stageIndex = stageIndex;
		// A value of 0 hides the counter; any other value, such as 3, is shown between the label's
		// fixed prefix and suffix.
		if (value != 0)
		{
			remainingText.setVisible(true);
			remainingText.setText("還有"+ value + "人");
		}
		else
		{
			remainingText.setVisible(false);
		}
		
	}
	
	
}
