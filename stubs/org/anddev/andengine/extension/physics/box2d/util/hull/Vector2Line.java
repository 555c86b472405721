// Stand-in for the physics extension's line between two vectors.
package org.anddev.andengine.extension.physics.box2d.util.hull;

import com.badlogic.gdx.math.Vector2;

public class Vector2Line {
	public Vector2 mVertexA, mVertexB;
}
