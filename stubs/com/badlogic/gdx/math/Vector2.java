// Stand-in for the physics extension's 2D vector (the served libgdx Vector2 lacks cross and lenManhattan).
package com.badlogic.gdx.math;

public class Vector2 {
	public float x, y;

	public float cross(Vector2 v) { return x * v.y - y * v.x; }
	public float lenManhattan() { return Math.abs(x) + Math.abs(y); }
}
