package unnamed;

/**
 * Told when the full-screen video starts and when it closes.
 */
public interface SplashListener
{
  void onStart();

  void onClose(String result);
}
