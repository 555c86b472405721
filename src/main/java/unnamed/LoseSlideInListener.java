/*
 * Runs once the losing character has slid in. It shows the left talk bubble and grows it over 0.8
 * seconds, pivoting at 48, 118, then hands off to LoseSlideInDoneListener.
 */
package unnamed;

final class LoseSlideInListener implements ModifierListener
{
	final ResultRunnable runnable;
	LoseSlideInListener(ResultRunnable rr)
	{
		runnable = rr;
	}
	public final void onModifierFinished(EntityModifier source, Object data)
	{
		runnable.scene.talkBubbleLeft.setVisible(true);
		runnable.scene.talkBubbleLeft.addModifier(new ScaleModifier(0.8f, 0, 1, 
				new LoseSlideInDoneListener(this), EaseSineIn.get()));
		runnable.scene.talkBubbleLeft.setPivot(48, 118);
	}
	public final void onModifierStarted(EntityModifier source, Object data)
	{
	}
}
