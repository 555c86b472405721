// Stand-in for the engine's entity base: position, size, scale, colour, visibility, children and modifiers.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpriteNode {
	protected float x, y, width, height;
	protected float scaleX = 1, scaleY = 1, alpha = 1, red = 1, green = 1, blue = 1;
	protected boolean visible = true;
	protected SpriteNode parent;
	protected final List<SpriteNode> children = new CopyOnWriteArrayList<SpriteNode>();
	private final List<EntityModifier> modifiers = new CopyOnWriteArrayList<EntityModifier>();

	public SpriteNode() {
	}

	public SpriteNode(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void attachChild(SpriteNode child) {
		if (child.parent != null) child.detachSelf();
		child.parent = this;
		children.add(child);
		child.onAttached();
	}


	protected void onAttached() {
	}

	public void detachSelf() {
		if (parent != null) parent.children.remove(this);
		parent = null;
	}

	public void detachChildren() {
		for (SpriteNode c : children) c.parent = null;
		children.clear();
	}


	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setX(float x) { this.x = x; }
	public float getX() { return x; }
	public float getY() { return y; }
	public float getWidth() { return width; }
	public float getHeight() { return height; }
	public void setSize(float w, float h) { width = w; height = h; }
	public float getWidthScaled() { return getWidth() * scaleX; }

	public void setScale(float s) { setScale(s, s); }
	public void setScale(float sx, float sy) { scaleX = sx; scaleY = sy; }
	/**
	 * Scale centre, pivot and rotation are ignored in this stub, whereas the engine's entity
	 * stores them and draws with them, so contains and print treat every entity as unrotated and
	 * scaled about its own centre.
	 */
	public void setScaleCenterX(float cx) { }
	public void setPivot(float px, float py) { }
	public void setRotation(float r) { }

	public void setVisible(boolean v) { visible = v; }
	public boolean isVisible() { return visible; }

	public void setAlpha(float a) { alpha = a; }
	public void setColor(float r, float g, float b) { red = r; green = g; blue = b; }

	public void addModifier(EntityModifier m) {
		modifiers.add(m);
	}

	public void clearModifiers() { modifiers.clear(); }

	/** Back to full size, opacity and colour, with the modifiers rewound. */
	public void reset() {
		scaleX = scaleY = 1;
		alpha = red = green = blue = 1;
		for (EntityModifier m : modifiers) m.reset();
	}

	/** Advances this entity's modifiers, then its children. */
	public void onUpdate(float seconds) {
		for (EntityModifier m : modifiers) {
			m.update(seconds, this);
			if (m.isFinished()) modifiers.remove(m);
		}
		for (SpriteNode c : children) c.onUpdate(seconds);
	}

	/** The position on screen: the parents' offsets added. */
	public float getSceneX() { return parent == null ? x : parent.getSceneX() + x; }
	public float getSceneY() { return parent == null ? y : parent.getSceneY() + y; }

	/** Shown when it and every parent up to its root are visible. */
	public boolean isShown() { return visible && (parent == null || parent.isShown()); }

	public SpriteNode getRoot() { return parent == null ? this : parent.getRoot(); }

	public boolean contains(float px, float py) {
		float sx = getSceneX(), sy = getSceneY();
		float w = getWidth() * scaleX, h = getHeight() * scaleY;
		float cx = sx + getWidth() / 2, cy = sy + getHeight() / 2;
		return px >= cx - w / 2 && px <= cx + w / 2 && py >= cy - h / 2 && py <= cy + h / 2;
	}

	/** What the screen print says of this entity; null for a plain container. */
	protected String describe() { return null; }

	void print(StringBuilder out, String indent) {
		if (!visible) return;
		String d = describe();
		String childIndent = indent;
		if (d != null) {
			out.append(indent).append(d)
				.append(String.format(" at %.0f,%.0f %.0fx%.0f", getSceneX(), getSceneY(), getWidth() * scaleX, getHeight() * scaleY));
			if (alpha < 1) out.append(String.format(" alpha %.2f", alpha));
			if ((red != 1 || green != 1 || blue != 1) && !(this instanceof ColorBackgroundLayer)) out.append(String.format(" colour %.1f,%.1f,%.1f", red, green, blue));
			out.append('\n');
			childIndent = indent + "  ";
		}
		for (SpriteNode c : children) c.print(out, childIndent);
	}
}
