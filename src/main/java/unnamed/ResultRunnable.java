/*
 * Lays out the result screen on the update thread for a win or a loss. It drops the previous
 * character sprite, sets the button labels and visibility, and fills and positions the name
 * labels. It then creates a new character, slides it in and chains into the win or lose slide-in
 * listeners. A win and a loss swap which side holds the player's texts and which holds the
 * opponent's.
 */
package unnamed;

import com.welmelor.katana.R;

final class ResultRunnable implements Runnable
{
	ResultScene scene;
	private final boolean won;
	ResultRunnable(ResultScene sc, boolean bool)
	{
		scene = sc;
		won = bool;
	}
	public final void run()
	{
		// A new character sprite is made on every run, so the old one is first moved far away,
		// hidden and stripped of its modifiers.
		if (scene.character != null)
		{
			scene.character.setPosition(-10000, -10000);
			scene.character.setVisible(false);
			scene.character.reset();
			scene.character.clearModifiers();
		}
		
		// When a challenge is available on a cleared scene, the continue button gets the win label
		// and the close button is hidden. Otherwise the button reads continue and the close button
		// is shown.
		if (scene.canChallenge && scene.saveData.scene.isCleared())
		{
			scene.continueLabel.setText(scene.activity.getResourceString(R.string.winText));
			scene.closeButton.setVisible(false);
		}
		else
		{
			scene.continueLabel.setText(scene.activity.getResourceString(R.string.continueText));
			scene.closeButton.setVisible(true);
			scene.remainingText.setVisible(false);
		}
		// whether has remaining value
		if (scene.saveData.scene.isCleared() && !scene.canChallenge)
			scene.remainingText.setVisible(true);
		if (won)
		{
			scene.activity.playSound("win");
			scene.closeButton.setPosition(712, scene.closeButton.getY());
			scene.continueButton.setPosition(712, scene.continueButton.getY());
			scene.continueButton.setVisible(true);
			if (scene.canChallenge)
			{
				SaveData save = scene.saveData;
				int i = scene.stageIndex;
				// Unlocks the next stage's key: a stageIndex of 3 sets "s4" to 1 and saves. The
				// write happens only when the key is not already 1 and the index is below 9.
				if (save.playerSave.getInt("s" + (i+1)) != 1 && i < 9)
				{
					save.playerSave.setInt("s" + (i+1), 1);
					save.playerSave.save();
				}
			}
			scene.character = new Sprite(-1000, 0, 500, 477,
					scene.activity.getTextureRegion("char"+scene.saveData.ctCounter.getValue()).deepCopy());
			scene.talkLayer.attachChild(scene.character);
			
			// On a win, the player's title and name go on the left labels, and the opponent's
			// title and skill names go on the right.
			scene.titleLabel.setText(scene.saveData.currentTitle);
			scene.subtitleLabel.setText(scene.titleName);
			scene.skillLabel.setText(scene.skillName);
			scene.nameLabel.setText(scene.saveData.name);
			
			scene.talkTextLeft.setText(scene.saveData.winText);
			scene.talkTextRight.setText(scene.winGreet);
			
			// Scale is set before positioning because getWidthScaled depends on it. Right edges
			// then line up: a 200-wide skill label at 0.8 sits at 790 - 160 = 630.
			scene.titleLabel.setPivot(0,0);
			scene.titleLabel.setScale(1.4f);
			scene.titleLabel.setPosition(60,370);
			
			scene.nameLabel.setPivot(0, 0);
			scene.nameLabel.setScale(1.7f);
			scene.nameLabel.setPosition(20,420);
			
			scene.skillLabel.setPivot(0, 0);
			scene.skillLabel.setScale(0.8f);
			scene.skillLabel.setPosition(790 - scene.skillLabel.getWidthScaled(), 368);
			
			scene.subtitleLabel.setPivot(0, 0);
			scene.subtitleLabel.setScale(0.7f);
			scene.subtitleLabel.setPosition(785 - scene.subtitleLabel.getWidthScaled(), 395);
			
			scene.talkBubbleLeft.setFlipped(false);
			scene.talkBubbleLeft.setPosition(262, scene.talkBubbleLeft.getY());
			
			scene.talkBubbleRight.setPosition(380, 256);
			scene.talkBubbleRight.setFlipped(true);
			
			scene.resultTextSprite.setPosition(5,scene.resultTextSprite.getY());
			// Slides the character from x -1000 to 0 over 0.7 seconds, then WinSlideInListener
			// takes over.
			scene.character.addModifier(new MoveModifier(0.7f, -1000, 0,
					new WinSlideInListener(this)));
		}
		else
		{
			scene.remainingText.setVisible(false);
			
			scene.activity.playSound("lose");
			scene.closeButton.setPosition(10, scene.closeButton.getY());
			scene.continueButton.setPosition(10, scene.continueButton.getY());
			// After a loss on a cleared scene, only the close button is offered.
			if (scene.saveData.scene.isCleared())
				scene.continueButton.setVisible(false);
			else
				scene.continueButton.setVisible(true);
			scene.closeButton.setVisible(true);
			
			scene.character = new Sprite(-1000, 0, 500, 477,
					scene.activity.getTextureRegion("char"+scene.loseCharId));
			scene.talkLayer.attachChild(scene.character);
			
			// The same four labels as on a win, with the roles swapped: the opponent's texts go on
			// the left pair and the player's title and name on the right pair.
			scene.subtitleLabel.setText(scene.saveData.currentTitle);
			scene.skillLabel.setText(scene.saveData.name);
			scene.talkTextRight.setText(scene.saveData.loseText);
			
			scene.titleLabel.setText(scene.titleName);
			scene.nameLabel.setText(scene.skillName);
			scene.talkTextLeft.setText(scene.loseGreet);
			
			scene.titleLabel.setPivot(0, 0);
			scene.titleLabel.setScale(1.4f);
			
			scene.nameLabel.setPivot(0, 0);
			scene.nameLabel.setScale(1.7f);
			
			scene.skillLabel.setPivot(0, 0);
			scene.skillLabel.setScale(0.8f);
			
			scene.subtitleLabel.setPivot(0, 0);
			scene.subtitleLabel.setScale(0.7f);
			
			// Right-aligned by scaled width: a 100-wide title label at scale 1.4 sits at 755 - 140
			// = 615.
			scene.titleLabel.setPosition(755 - scene.titleLabel.getWidthScaled(), 370);
			scene.nameLabel.setPosition(780 - scene.nameLabel.getWidthScaled(), 420);
			scene.subtitleLabel.setPosition(20,395);
			scene.skillLabel.setPosition(5, 368);
			
			scene.talkBubbleLeft.setFlipped(true);
			scene.talkBubbleLeft.setPosition(62, scene.talkBubbleLeft.getY());
			scene.character.setFlipped(true);
			
			
			scene.talkBubbleRight.setPosition(-80, 256);
			scene.talkBubbleRight.setFlipped(false);
			
			scene.resultTextSprite.setPosition(626,scene.resultTextSprite.getY());
			
			// The character stops flush with the right edge plus 2 pixels; the 500-wide sprite
			// ends at x 800 - 500 + 2 = 302.
			scene.character.addModifier(new MoveModifier(0.7f, 1000, 800-scene.character.getWidth()+2f,
					new LoseSlideInListener(this)));
		}
	}
}
