/*
 * Interface for any object that can hand out an OpenGL ES GL object.
 */
package unnamed;

import javax.microedition.khronos.opengles.GL;

public interface GLSource {
    public GL getGL();
}
