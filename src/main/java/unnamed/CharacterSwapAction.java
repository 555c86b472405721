/*
 * Runnable that swaps both portraits of a SkillScene and refreshes its texts: the left portrait's
 * texture comes from the save data's counter, the right one's from the index given, and the name,
 * message and titles are written straight into the scene's fields.
 */
package unnamed;

public final  class  CharacterSwapAction implements Runnable {

	private SkillScene scene;
	private final int charIndex;
	private final String rightTitleText;
	private final String message;

	public CharacterSwapAction (SkillScene s, int rightCharIndex,
			String message, String rightTitleText){
		this.scene = s;
		this.charIndex = rightCharIndex;
		this.message = message;
		this.rightTitleText = rightTitleText;
	}
	@Override
	public final void run (){
		// An old sprite is moved far off screen, hidden, stripped of its modifiers and detached
		// before the field is replaced, so no running slide or fade keeps acting on it.
		if (scene.leftChar!=null){
			scene.leftChar.setPosition(-10000, -10000);
			scene.leftChar.setVisible(false);
			scene.leftChar.clearModifiers();
			scene.leftChar.detachSelf();
		}

		scene.leftChar = new Sprite(0,33,369,351, 	scene.activity.getTextureRegion("char"+scene.gameData.ctCounter.getValue()).deepCopy());

		scene.leftLayer.attachChild(scene.leftChar);

		if (scene.rightChar!=null){

			scene.rightChar.setPosition(-10000, -10000);
			scene.rightChar.setVisible(false);
			scene.rightChar.clearModifiers();
			scene.rightChar.detachSelf();
		}

		scene.rightChar = new Sprite(432,262,369,351, scene.activity.getTextureRegion("char"+this.charIndex).deepCopy());
		scene.rightChar.setFlippedHorizontal(true);

		scene.rightLayer.attachChild(scene.rightChar);
		scene.leftNameText.setText(scene.gameData.name);
		scene.messageText.setText(message);
		// Right-aligns the message to x=790 after setText, because the width depends on the new
		// text: a 300-wide message lands at x=490.
		scene.messageText.setPosition(790-scene.messageText.getWidth(),scene.messageText.getY());
		scene.leftTitle.setText(scene.gameData.skillText);
		scene.rightTitle.setText(rightTitleText);

	}

}
