/*
 * Push scene drum pad. A press plays the drum sound, passes 3 to PushScene.handleDrumHit, and
 * restarts the same 0.13-second squash pulse that the battle drum buttons use.
 */
package unnamed;

final class Taiko1LabelSprite extends ClickableSprite
{
	private PushScene scene;
	Taiko1LabelSprite(PushScene sc, Scene engine, float x, float y, float offsetX, float offsetY, TextureRegion texture)
	{
		super(engine, 611, 255, 108, 108, texture);
		scene = sc;
	}
		
	public final void onPress()
	{
		scene.activity.playSound("taiko1");
		PushScene.handleDrumHit(scene, 3);
		this.reset();
		this.addModifier(new SequenceModifier(
				new ScaleModifier(0.05f, 1.2f, 1.5f, 1.2f, 0.90000004f),
				new ScaleModifier(0.08f, 1.5f, 1.2f, 0.90000004f, 1.2f)
				));
	}
}
