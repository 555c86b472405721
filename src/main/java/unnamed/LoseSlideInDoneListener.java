/*
 * Last step of the losing result animation. Once the left talk bubble has grown, it pops the right
 * bubble in to its 0.7 scale and marks a challenge pending. If the result is still shown, it also
 * centres the challenge window and shows its buttons.
 */
package unnamed;

final class LoseSlideInDoneListener implements ModifierListener
{
	private LoseSlideInListener listener;
	LoseSlideInDoneListener(LoseSlideInListener lsl)
	{
		listener = lsl;
	}
	public final void onModifierFinished(EntityModifier source, Object data)
	{
		listener.runnable.scene.talkBubbleRight.setVisible(true);
		listener.runnable.scene.talkBubbleRight.addModifier(new ScaleModifier(0.5f, 0, 0.7f, EaseSineIn.get()));
		listener.runnable.scene.challengePending = true;
		if (listener.runnable.scene.resultShown)
		{
			// center the challenge window and show its buttons
			ResultScene scene = listener.runnable.scene;
			// The window is centred on the 800 by 480 screen; a 300 by 200 window lands at 250,
			// 140.
			scene.windowSprite.setPosition(400 - scene.windowSprite.getWidth() / 2, 
					240 - scene.windowSprite.getHeight() / 2);
			scene.windowSprite.addModifier(new ScaleModifier(0.3f, 0, 1, 1, 1));
			scene.acceptButton.setVisible(true);
			scene.refuseButton.setVisible(true);
		}
	}
	public final void onModifierStarted(EntityModifier source, Object data)
	{}
}
