/*
 * BaseScene.changeScene posts this to the UI thread. It runs the next scene's onEnter, then
 * schedules a FadeOutTransition that puts that scene's entities on screen.
 */
package unnamed;

final class SceneChangeTask implements Runnable {
    private final BaseScene nextScene;
    BaseScene scene;

    SceneChangeTask(BaseScene s, BaseScene nextScene) {
        this.scene = s;
        this.nextScene = nextScene;
    }

    public final void run() {
        this.nextScene.onEnter();
        new FadeOutTransition(this, 0.12F, false, this.nextScene).schedule();
    }
}
