/*
 * The edit button on the greeting row. A click plays a sound and sets the shared input window's
 * prompt, starting greeting and listener, with a GreetInputListener inside an InputDispatcher. It
 * then starts that window as its own activity.
 */
package unnamed;

import android.content.Intent;

import com.welmelor.katana.R;
import com.welmelor.lib.input.YoInputWindow;

final class EditGreetButton extends ClickableSprite {

	PlayerInfoScene scene;

	EditGreetButton(PlayerInfoScene scene, BaseScene parent, float x, float y, TextureRegion region) {
		super(parent, 635, -7, region);
		this.scene = scene;
	}

	@Override
	public final void onClick() {
		scene.playSound("SeClick");
		Intent i = new Intent();
		YoInputWindow.setPrompt(scene.getString(R.string.inputLength_12_24), scene.greetLabel);
		YoInputWindow.setInitialText(scene.playerData.greetText, 24);
		YoInputWindow.setListener(new InputDispatcher(scene, scene.getString(R.string.default_greet), scene.greetLabel,
		new GreetInputListener(this)));
		// The window is set up through static setters, so they must run before startActivity for
		// the new window to see this row's settings.
		i.setClass(scene.activity, YoInputWindow.class);
		scene.activity.startActivity(i);
	}
}
