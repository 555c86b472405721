/*
 * Sends one tracking hit per call to the ad server's track endpoint, with the event URL-encoded as
 * the e parameter, on a new thread so the caller does not wait on the network.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import com.hodo.HodoADView;
import com.hodo.SplashaActivity;

/**
 * Reports an event of the full-screen video to the ad server, on a thread of its own.
 */
public final class DoubleVideoTracker
{
  public SplashaActivity activity;

  public DoubleVideoTracker(SplashaActivity activity)
  {
    this.activity = activity;
  }

  public final void track(final String event)
  {
    new Thread(new Runnable()
    {
      @Override
      public void run()
      {
        try
        {
          InputStream in = new URL(HodoADView.SERVER + "track?e=" + AdUtils.urlEncode(event)).openStream();
          try
          {
            // Only one byte of the response is read, and its value is ignored.
            in.read();
          }
          finally
          {
            in.close();
          }
        }
        catch (IOException e)
        {
          // A failed hit is only logged and is not retried.
          AdUtils.logError("video", "track failed: " + e);
        }
      }
    }).start();
  }
}
