/*
 * When the modifier it listens to ends, it shows the VS sprite and shrinks it from 5x to 1x over
 * 0.4 s with ease-in, and SkillStartCallback handles the end of that shrink.
 */
package unnamed;

final class SkillIntroCallback implements ModifierListener {
	final SkillScene scene;

	SkillIntroCallback (SkillScene s){
		this.scene = s;
	}
	 @Override
	public void onModifierStarted(EntityModifier s, Object data) {

	}

	 @Override
	public void onModifierFinished(EntityModifier s, Object data) {
		scene.vsSprite.setAlpha(1);

		scene.vsSprite.addModifier(

				new ScaleModifier(	0.4f,
									5,
									1,
									new SkillStartCallback(this),
									EaseIn.getInstance()));

	}
}
