// Stand-in for the engine's scene: the root entity of a screen, with its background, touch areas and updatables.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Scene extends EntityLayer {
	private SpriteNode background;
	private final List<ClickableSprite> touchAreas = new CopyOnWriteArrayList<ClickableSprite>();
	private final List<Updatable> updatables = new CopyOnWriteArrayList<Updatable>();
	private ClickableSprite pressed;

	public void setBackground(SpriteNode bg) { background = bg; }

	public void registerTouchArea(ClickableSprite area) { touchAreas.add(area); }
	public void registerUpdatable(Updatable u) { updatables.add(u); }
	public void unregisterUpdatable(Updatable u) { updatables.remove(u); }

	public void clearTouchAreas() { touchAreas.clear(); }
	public void clearUpdatables() { updatables.clear(); }

	public void start() { }

	@Override
	public void onUpdate(float seconds) {
		for (Updatable u : updatables) u.onUpdate(seconds);
		SpriteNode bg = background;
		if (bg != null) bg.onUpdate(seconds);
		super.onUpdate(seconds);
	}

	/** A touch goes to the last registered shown area under it; true when one took it. */
	public boolean onTouch(boolean down, float px, float py) {
		if (!down) {
			ClickableSprite p = pressed;
			pressed = null;
			if (p != null && p.isShown() && p.getRoot() == this && p.contains(px, py)) {
				p.touchUp();
				return true;
			}
			return p != null;
		}
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			ClickableSprite area = touchAreas.get(i);
			if (area.isShown() && area.getRoot() == this && area.contains(px, py)) {
				pressed = area;
				area.onPress();
				return true;
			}
		}
		return false;
	}

	@Override
	void print(StringBuilder out, String indent) {
		SpriteNode bg = background;
		if (bg != null) bg.print(out, indent);
		super.print(out, indent);
	}
}
