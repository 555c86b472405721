/*
 * Runnable that replaces TalkScene's two portraits: the player's from the save data's counter at
 * the 500x477 speaking size, the rival's from the given index at 423x403, flipped and dimmed to
 * 30%. Both then slide in over 0.8 s.
 */
package unnamed;

final   class TalkShowAction implements Runnable {
	private TalkScene scene;
	private final int charIndex;
	private final ActionCallback callback;

	TalkShowAction (TalkScene s, int rightCharIndex,ActionCallback callback){
		this.scene = s;
		this.charIndex = rightCharIndex;
		this.callback = callback;
	}
	@Override
	public void run (){
		// Old portraits are moved away, hidden, stripped of modifiers and detached first, so no
		// earlier slide acts on them after replacement.
		if (scene.leftChar!=null){
			scene.leftChar.setPosition(-10000, -10000);
			scene.leftChar.setVisible(false);
			scene.leftChar.clearModifiers();
			scene.leftChar.detachSelf();
		}

		scene.leftChar = new Sprite(0,0,500,477, 	scene.activity.getTextureRegion("char"+scene.gameData.ctCounter.getValue()).deepCopy());

		scene.layer.attachChild(scene.leftChar);

		if (scene.rightChar!=null){

			scene.rightChar.setPosition(-10000, -10000);
			scene.rightChar.setVisible(false);
			scene.rightChar.clearModifiers();
			scene.rightChar.detachSelf();
		}

		scene.rightChar = new Sprite(0,0,423,403, scene.activity.getTextureRegion("char"+this.charIndex).deepCopy());
		// Docks the right portrait at 800-423+2=379, the same x its slide ends at.
		scene.rightChar.setPosition(800-scene.rightChar.getWidth()+2,-2);

		scene.rightChar.setFlippedHorizontal(true);

		scene.layer.attachChild(scene.rightChar);
		scene.rightChar.setColor(0.3f, 0.3f, 0.3f);
		scene.leftChar.addModifier(

				new MoveModifier(	0.8f,
						-1000,
				0));

				// The right slide from x=2000 carries the listener built from this action and the
				// caller's callback.
				scene.rightChar.addModifier(

						new MoveModifier(	0.8f,
								2000,
								800-scene.rightChar.getWidth()+2,
								new DelegatingEventObserver (this,callback)));

	}

}
