package unnamed;

final class DelegatingEventObserver implements ModifierListener {
  private final ActionCallback callback;

  DelegatingEventObserver(final TalkShowAction action, final ActionCallback _callback) {
    callback = _callback;
  }

  /**
   * Only the finished event reaches the callback. The started one is ignored.
   */
  @Override
  public final void onModifierFinished(final EntityModifier src, final Object arg) {
    callback.onAction();
  }

  @Override
  public final void onModifierStarted(final EntityModifier src, final Object arg) {
  }
}
