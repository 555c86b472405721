/*
 * Implements the splash listener: it does nothing on start and finishes the given activity on
 * close, whatever result string arrives.
 */
package unnamed;

import com.hodo.SplashaActivity;

public final class SplashCallback
  implements SplashListener
{
  private SplashaActivity activity;

  public SplashCallback(SplashaActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onClose(String strResult)
  {
    this.activity.finish();
  }
}
