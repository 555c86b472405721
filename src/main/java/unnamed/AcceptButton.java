/*
 * Button on the result screen's challenge window. Clicking it accepts the challenge: it clears the
 * pending flag, closes the result screen and its talk overlay, then starts the multiplayer scene.
 */
package unnamed;

final class AcceptButton extends ClickableSprite
{
	private ResultScene scene;
	AcceptButton(ResultScene sc, Scene engine, float x, float y,
			TextureRegion texture)
	{
		super(engine, 80, 90, texture);
		scene = sc;
	}
	public final void onClick()
	{
		scene.activity.playSound("click");
		scene.challengePending = false;
		
		scene.hide();
		scene.talkBubbleLeft.setVisible(false);
		scene.talkBubbleRight.setVisible(false);
		scene.character.setVisible(false);

		scene.activity.startScene("MultiPlayerScene");
	}
	public void onInit()
	{
		TextLabel label = new TextLabel(0, 5, "White20", "接受");
		// Centres the label horizontally; a 120-wide button with a 40-wide label places it at x
		// 40.
		label.setPosition((this.getWidth() - label.getWidth()) / 2, 5);
		this.attachChild(label);
		label.setColor(0,0,0);
	}
}
