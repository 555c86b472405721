/*
 * End screen that starts hidden and holds one full-screen EndButton on its layer. show hides any
 * earlier character at once, then lets EndCharacterSetup build a fresh one.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public final class EndScene extends NamedScene {
	static EndScene inst;
	
	Sprite character;
	
	YoActivity activity;
	SaveData gameData;
	EntityLayer layer;
	
	EndScene() {
		super("end");
		
		activity = YoActivity.getInstance();
		gameData = SaveData.getInstance();
		
		hide();
		
		layer = SceneManager.getInstance().getLayer(this.name);
		
		EndButton input = new EndButton(this, SceneManager.getInstance().getCamera(), 0, 0, 800, 480, activity.getTextureRegion("end"));
		
		layer.attachChild(input);
	}
	
	@Override
	public final void show() {
		if (character != null) {
			character.setVisible(false);
		}
		super.show();
		
		// The sprite swap is deferred to the engine's update thread instead of running on the
		// calling thread.
		activity.runOnUpdateThread(new EndCharacterSetup(this));
	}
}
