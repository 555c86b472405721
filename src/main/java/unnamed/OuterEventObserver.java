/*
 * Modifier listener that calls onProperEvent on its TalkScene each time a modifier finishes. Start
 * events have no effect.
 */
package unnamed;

final class OuterEventObserver implements ModifierListener {
  private TalkScene talkScene;

  OuterEventObserver(final TalkScene _talkScene) {
    talkScene = _talkScene;
  }

  /**
   * Forwards only the finished event to the scene.
   */
  @Override
  public final void onModifierFinished(final EntityModifier src, final Object arg) {
    talkScene.onProperEvent();
  }

  @Override
  public final void onModifierStarted(final EntityModifier src, final Object arg) {
  }
}
