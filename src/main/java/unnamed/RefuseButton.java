/*
 * Challenge window button that refuses the challenge. Clicking it plays a sound and shrinks the
 * window over 0.7 seconds, after which RefuseConfirmListener parks the window off screen. Its
 * label is centred the same way as the accept button's.
 */
package unnamed;

final class RefuseButton extends ClickableSprite
{
	ResultScene scene;
	RefuseButton(ResultScene sc, Scene engine, float x, float y,
			TextureRegion texture)
	{
		super(engine, 230, 90, texture);
		scene = sc;
	}
	public final void onClick()
	{
		scene.activity.playSound("click");
		scene.windowSprite.addModifier(new ScaleModifier(0.7f, 1, 0,1,1, new RefuseConfirmListener(this), EaseFunction.get()));
	}
	public void onInit()
	{
		TextLabel label = new TextLabel(0, 5, "White20", "拒絕");
		label.setPosition((this.getWidth() - label.getWidth()) / 2, 5);
		this.attachChild(label);
		label.setColor(0,0,0);
	}
}
