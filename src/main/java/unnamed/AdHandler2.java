package unnamed;

import android.os.Handler;

public class AdHandler2 extends Handler
{
}
