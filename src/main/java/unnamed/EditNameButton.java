/*
 * The edit button on the name row. A click plays a sound and sets the shared input window's
 * prompt, starting name and listener, with a NameInputListener inside an InputDispatcher. It then
 * starts that window as its own activity.
 */
package unnamed;

import android.content.Intent;

import com.welmelor.katana.R;
import com.welmelor.lib.input.YoInputWindow;

final class EditNameButton extends ClickableSprite {

	PlayerInfoScene scene;

	EditNameButton(PlayerInfoScene scene, BaseScene parent, float x, float y, TextureRegion region) {
		super(parent, 410, -7, region);
		this.scene = scene;
	}

	@Override
	public final void onClick() {
		scene.playSound("SeClick");
		Intent i = new Intent();
		YoInputWindow.setPrompt(scene.getString(R.string.inputLength_8_16), scene.nameLabel);
		// 16 here matches the 16 that PlayerInfoScene passes when building nameLabel; change them
		// together.
		YoInputWindow.setInitialText(scene.playerData.name, 16);
		YoInputWindow.setListener(new InputDispatcher(scene, scene.getString(R.string.default_name), scene.nameLabel,
		new NameInputListener(this)));
		i.setClass(scene.activity, YoInputWindow.class);
		scene.activity.startActivity(i);
	}
}
