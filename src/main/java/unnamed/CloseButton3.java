/*
 * Close button on the result screen. It clears the result and challenge flags, hides the screen
 * and its talk overlay, then resumes the saved game scene.
 */
package unnamed;

final class CloseButton3 extends ClickableSprite
{
	private ResultScene scene;
	CloseButton3(ResultScene sc, Scene engine, float x, float y,
			TextureRegion texture)
	{
		super(engine, 712, 5, texture);
		scene = sc;
	}
	public final void onClick()
	{
		scene.resultShown = false;
		scene.activity.playSound("click");
		scene.challengePending = false;
		
		scene.hide();
		scene.talkBubbleLeft.setVisible(false);
		scene.talkBubbleRight.setVisible(false);
		scene.character.setVisible(false);
		
		scene.saveData.scene.onResume();
	}
}
