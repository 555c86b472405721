/*
 * Fires when the unlock window's second pop-in ends. It plays the unlock sound, swaps the message
 * to a fixed text and recenters it within the window at the message's scaled width.
 */
package unnamed;

final class UnlockCallback implements ModifierListener {
	private UnlockScene owner;

	UnlockCallback(UnlockScene scene) {
		owner = scene;
	}

	@Override
	public final void onModifierStarted(EntityModifier source, Object data) {
	}

	@Override
	public final void onModifierFinished(EntityModifier source, Object data) {
		owner.activity.playSound("unlock");
		owner.message.setText("天下無雙");
		owner.message.setPosition((owner.window.getWidth() - owner.message.getWidthScaled()) / 2 + 4, owner.message.getY());
	}
}
