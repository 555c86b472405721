/*
 * Shared dialogue scene with a speech bubble (talkTitleSprite holding talkLabel), a name and
 * subtitle label for each side, and a layer for two portraits. show fills the labels, keeps them
 * hidden and queues TalkShowAction to replace and slide in the portraits. setSpeaker then pops the
 * bubble on the speaker's side, enlarges and brightens that portrait and dims the other. hide
 * slides both portraits off, and onProperEvent runs the base hide; setSpeaker and hide both need
 * TalkShowAction to have run first.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public final  class TalkScene extends NamedScene {
	private static TalkScene instance;
	YoActivity activity = YoActivity.getInstance();
	SaveData gameData = SaveData.getInstance();

	private Sprite talkTitleSprite;
	private TextLabel talkLabel;

	private TextLabel nameLabel;
	private TextLabel subLabel;
	private TextLabel rightNameLabel;
	private TextLabel rightSubLabel;
	Sprite leftChar;
	Sprite rightChar;
	EntityLayer layer;

	TalkScene () {

		super ("talk");
		// The base hide runs before the layer is looked up by name, as in SkillScene.
		super.hide();
		EntityLayer root = SceneManager.getInstance().getLayer(name);
		layer = new EntityLayer();

		root.attachChild(layer);

		talkTitleSprite = new Sprite(148,13,activity.getTextureRegion("talk"));
		root.attachChild(talkTitleSprite);
		// As a child of the bubble, talkLabel's (48,43) is relative to the bubble, and the label
		// moves and scales with it.
		talkLabel = new TextLabel(48,43,"SufaW20",100);
		talkLabel.setColor(0, 0, 0);
		talkTitleSprite.attachChild(talkLabel);

		nameLabel = new TextLabel (	20,
				420,
				"SufaW30",
				20);
				root.attachChild(nameLabel);
				// Scale centre X of 0 keeps each label's left edge fixed while the scale enlarges
				// it.
				nameLabel.setScaleCenterX(0);
				nameLabel.setScale(1.5f);
		subLabel = new TextLabel (	20,
				380,
				"SufaW30",
				10);
				subLabel.setScaleCenterX(0);
				subLabel.setScale(1.2f);

		root.attachChild(subLabel);

		rightNameLabel = new TextLabel (	0,
				420,
				"SufaW30",
				20);
		root.attachChild(rightNameLabel);

		rightNameLabel.setScale(1.5f);
		rightNameLabel.setScaleCenterX(0);
		// Alignment uses getWidthScaled, so it must follow setScale: the scaled right edge lands
		// at x=780, and a scaled width of 150 gives x=630.
		rightNameLabel.setPosition(780- rightNameLabel.getWidthScaled(),420);

		rightSubLabel = new TextLabel (	20,
				380,
				"SufaW30",
				10);

		rightSubLabel.setScaleCenterX(0);
		rightSubLabel.setScale(1.2f);
		rightSubLabel.setPosition(780- rightSubLabel.getWidthScaled(),380);

		root.attachChild(rightSubLabel);
	}

	public static TalkScene getInstance(){
		if (instance==null){
			instance = new TalkScene ();
		}
		return instance;
	}

	@Override
	public void hide () {

		nameLabel.setVisible(false);
		subLabel.setVisible(false);

		rightNameLabel.setVisible(false);
		rightSubLabel.setVisible(false);
		talkTitleSprite.setVisible(false);

		// Both slides act on leftChar and rightChar, which only TalkShowAction creates; before any
		// show they are null.
		leftChar.addModifier(new MoveModifier(0.8f,0,-1000));

		rightChar.addModifier(

				new MoveModifier(	0.8f,
						800-rightChar.getWidth()+2,
						2000,
						new OuterEventObserver(this)));

	}

	/**
	 * Fills the rival's and player's labels, keeps all four hidden until setSpeaker picks a side,
	 * and leaves portrait creation to TalkShowAction.
	 */
	public final void show (String targetName, String targetTitle, int charIndex,ActionCallback callback){
		super.show();
		talkTitleSprite.setVisible(false);
		rightNameLabel.setText(targetName);
		rightSubLabel.setText(targetTitle);
		nameLabel.setText(gameData.name);
		subLabel.setText(gameData.currentTitle);
		// Re-aligns after setText, because the scaled width depends on the new text.
		rightSubLabel.setPosition(780- rightSubLabel.getWidthScaled(),380);
		rightNameLabel.setPosition(780- rightNameLabel.getWidthScaled(),420);

		nameLabel.setVisible(false);
		subLabel.setVisible(false);
		rightNameLabel.setVisible(false);
		rightSubLabel.setVisible(false);

		// The scales are reapplied before the name is aligned once more on the next lines.
		nameLabel.setScaleCenterX(0);
		nameLabel.setScale(1.5f);
		subLabel.setScaleCenterX(0);
		subLabel.setScale(1.2f);
		rightNameLabel.setScale(1.5f);
		rightNameLabel.setScaleCenterX(0);
		rightNameLabel.setPosition(780- rightNameLabel.getWidthScaled(),420);

		// The portraits are built by TalkShowAction through runOnUpdateThread, and the callback is
		// passed on to it.
		activity.runOnUpdateThread(new TalkShowAction(this,charIndex, callback));
	 }

	/**
	 * Runs when the exit slide has ended: the base hide hides the scene.
	 */
	public final void onProperEvent() {
		super.hide();
	}

	public void setSpeaker (boolean left, String text) {
		talkTitleSprite.setVisible(true);
		// Each call pops the bubble from 0.2x to full size over 0.5 s with ease-out.
		talkTitleSprite.addModifier(new ScaleModifier(0.5f,0.2f, 1,EaseOut.getInstance()));

		talkLabel.setText(text);

		// For the left speaker the bubble sits unflipped at x=248, the left portrait grows to
		// 500x477 at full colour, and the right shrinks to 423x403, dimmed to 30%, re-docked at
		// 800-423+2=379. Otherwise it mirrors: the bubble is flipped at x=48 and the 500-wide
		// right portrait docks at 302. Only the speaker's name and subtitle show.
		if (left){
			talkTitleSprite.setPosition(248,talkTitleSprite.getY());
			talkTitleSprite.setFlippedHorizontal(false);
			leftChar.setSize(500, 477);
			leftChar.setColor(1, 1, 1);
			rightChar.setSize(423, 403);

			rightChar.setPosition(800-rightChar.getWidth()+2,-2);

			rightChar.setColor(0.3f, 0.3f, 0.3f);

			nameLabel.setVisible(true);
			subLabel.setVisible(true);

			rightNameLabel.setVisible(false);
			rightSubLabel.setVisible(false);
		} else {
			talkTitleSprite.setPosition(48,talkTitleSprite.getY());
			talkTitleSprite.setFlippedHorizontal(true);
			leftChar.setSize(423, 403);
			leftChar.setColor(0.3f, 0.3f, 0.3f);
			rightChar.setSize(500, 477);
			rightChar.setPosition(800-rightChar.getWidth()+2,-2);
			rightChar.setColor(1, 1, 1);
			nameLabel.setVisible(false);
			subLabel.setVisible(false);
			rightNameLabel.setVisible(true);
			rightSubLabel.setVisible(true);
		}
	}
}
