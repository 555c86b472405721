package unnamed;

final class DelegatingEventObserver implements ActionListener {
  private final ActionCallback callback;

  DelegatingEventObserver(final TalkShowAction action, final ActionCallback _callback) {
    callback = _callback;
  }

  /**
   * Only primary events reach the callback. Secondary ones are ignored.
   */
  @Override
  public final void onPrimaryEvent(final EventSource src, final Object arg) {
    callback.onAction();
  }

  @Override
  public final void onSecondaryEvent(final EventSource src, final Object arg) {
  }
}
