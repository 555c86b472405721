/*
 * Close button on the matchmaking screen that plays the click sound and returns to the title
 * scene.
 */
package unnamed;

import com.welmelor.katana.R;

final class MatchBackButton extends ClickableSprite {
	
	private MatchWaitScene scene;

	MatchBackButton(MatchWaitScene scene,BaseScene parentScene,float x,float y,TextureRegion tex) {
		super(parentScene,20f, 450f, tex);
		this.scene = scene;
	}

	@Override
	public void onClick() {
		scene.playSound("click");
		scene.changeScene("TitleScene");
	}
	@Override
	public void onInit() {
		TextLabel label = new TextLabel(5f,5f, "SufaW20",scene.getString(R.string.closeBtn));
		label.setColor(0, 0, 0);
		label.setPosition((getWidth() - label.getWidth()) / 2f, 6f);
		this.attachChild(label);
	}
}
