/*
 * Subclasses android.os.Handler without adding or overriding anything.
 */
package unnamed;

import android.os.Handler;

public class BaseAdHandler extends Handler
{
}
