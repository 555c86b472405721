package unnamed;

final class OuterEventObserver implements ActionListener {
  private TalkScene talkScene;

  OuterEventObserver(final TalkScene _talkScene) {
    talkScene = _talkScene;
  }

  /**
   * Forwards only primary events to the scene.
   */
  @Override
  public final void onPrimaryEvent(final EventSource src, final Object arg) {
    talkScene.onProperEvent();
  }

  @Override
  public final void onSecondaryEvent(final EventSource src, final Object arg) {
  }
}
