/*
 * Continue button on the result screen. It either moves on to the next scene, or to the end scene
 * after stage 9, or it only dismisses a pending challenge.
 */
package unnamed;

final class ContinueButton extends ClickableSprite
{
	private ResultScene scene;
	ContinueButton(ResultScene sc, Scene engine, float x, float y,
			TextureRegion texture)
	{
		super(engine, 712, 420, texture);
		scene = sc;
	}
	public final void onClick()
	{
		scene.resultShown = false;
		// The button moves on only when challenges are allowed and the game scene is cleared.
		// Otherwise it only dismisses a pending challenge; with neither, the click just clears
		// resultShown.
		if (scene.canChallenge && scene.saveData.scene.isCleared())
		{
			scene.activity.playSound("click");
			scene.challengePending = false;
			
			scene.hide();
			scene.talkBubbleLeft.setVisible(false);
			scene.talkBubbleRight.setVisible(false);
			scene.character.setVisible(false);
			// The cast requires the game scene to be a BattleScene2. When stage is 9, the
			// end scene and title 17 are used instead of StageScene.
			if (((BattleScene2)scene.saveData.scene).stage == 9)
			{
				if (EndScene.inst == null)
					EndScene.inst = new EndScene();
				
				EndScene.inst.show();
				scene.saveData.unlockTitle(17);
			}
			else
			{
				scene.activity.startScene("StageScene");
			}	
		}
		else if (scene.challengePending)
		{
			scene.challengePending = false;
			
			
			// The game scene's actions are stopped here, and unlike with the close button, the
			// scene is not resumed.
			scene.saveData.scene.stopAllActions();

			scene.hide();
			scene.talkBubbleLeft.setVisible(false);
			scene.talkBubbleRight.setVisible(false);
			scene.character.setVisible(false);
		}
	}
}
