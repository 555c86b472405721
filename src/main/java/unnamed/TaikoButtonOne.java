/*
 * Drum pad fixed at 72,255 with size 108, ignoring the passed bounds. A press plays "taiko1" and
 * calls handleDrumHit with 0, then restarts a short squash-and-stretch scale.
 */
package unnamed;

final class TaikoButtonOne extends ClickableSprite {
	private PushScene owner;

	TaikoButtonOne(PushScene scene, Scene engine, float x, float y, float width, float height, TextureRegion region) {
		super(engine, 72, 255, 108, 108, region);
		owner = scene;
	}

	@Override
	public final void onPress() {
		owner.activity.playSound("taiko1");
		PushScene.handleDrumHit(owner, 0);

		clearModifiers();
		// X widens from 1.2 to 1.5 while Y drops to 0.9 over 0.05, then both return over 0.08.
		// clearModifiers first keeps a fast second press from stacking bounces.
		addModifier(new SequenceModifier(
				new ScaleModifier(0.05f, 1.2f, 1.5f, 1.2f, 0.90000004f),
				new ScaleModifier(0.08f, 1.5f, 1.2f, 0.90000004f, 1.2f)));
	}
}
