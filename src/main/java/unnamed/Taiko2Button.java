/*
 * Battle scene drum button at 180, 384. A press plays the second drum sound and restarts the
 * 0.13-second squash pulse: x widens to 1.5 while y drops to 0.9, then both return to 1.2.
 */
package unnamed;

final class Taiko2Button extends ClickableSprite
{
	private BattleScene scene;
	Taiko2Button(BattleScene sc, BaseScene scene2, float x, float y, TextureRegion texture)
	{
		super(scene2, 180, 384, texture);
		scene = sc;
	}
	
	public final void onPress()
	{
		scene.playSound("taiko2");
		this.reset();
		this.addModifier(new SequenceModifier(
				new ScaleModifier(0.05f, 1.2f, 1.5f, 1.2f, 0.90000004f),
				new ScaleModifier(0.08f, 1.5f, 1.2f, 0.90000004f, 1.2f)
		));
	}
}
