/*
 * Drum pad fixed at 480,360 with size 108, ignoring the passed bounds. A press plays "taiko2",
 * calls handleDrumHit with index 2 and restarts the 0.13-long bounce used by the other drums.
 */
package unnamed;

final class TaikoButtonThree extends ClickableSprite {
	private PushScene owner;

	TaikoButtonThree(PushScene scene, Scene engine, float x, float y, float width, float height, TextureRegion region) {
		super(engine, 480, 360, 108, 108, region);
		owner = scene;
	}

	@Override
	public final void onPress() {
		owner.activity.playSound("taiko2");
		PushScene.handleDrumHit(owner, 2);

		clearModifiers();
		addModifier(new SequenceModifier(
				new ScaleModifier(0.05f, 1.2f, 1.5f, 1.2f, 0.90000004f),
				new ScaleModifier(0.08f, 1.5f, 1.2f, 0.90000004f, 1.2f)));
	}
}
