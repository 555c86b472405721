/*
 * The edit button on the defeat-quote row. A click plays a sound and sets the shared input
 * window's prompt, starting quote and listener, with a LoseInputListener inside an
 * InputDispatcher. It then starts that window as its own activity.
 */
package unnamed;

import android.content.Intent;

import com.welmelor.katana.R;
import com.welmelor.lib.input.YoInputWindow;

final class EditLoseButton extends ClickableSprite {

	PlayerInfoScene scene;

	EditLoseButton(PlayerInfoScene scene, BaseScene parent, float x, float y, TextureRegion region) {
		super(parent, 635, -7, region);
		this.scene = scene;
	}

	@Override
	public final void onClick() {
		scene.playSound("SeClick");
		Intent i = new Intent();
		YoInputWindow.setPrompt(scene.getString(R.string.inputLength_12_24), scene.loseLabel);
		YoInputWindow.setInitialText(scene.playerData.loseText, 24);
		YoInputWindow.setListener(new InputDispatcher(scene, scene.getString(R.string.default_lose), scene.loseLabel,
		new LoseInputListener(this)));
		// The static setters above must run before startActivity, because the window reads the
		// settings last stored.
		i.setClass(scene.activity, YoInputWindow.class);
		scene.activity.startActivity(i);
	}
}
