/*
 * Timed task that is always built with 0.12 and no pooling. Its tick installs the next scene's
 * entity tree in the engine, then cancels itself.
 */
package unnamed;

final class FadeOutTransition extends TimedTask {
    private final BaseScene scene;
    private SceneChangeTask task;

    FadeOutTransition(SceneChangeTask s, float time, boolean pool, BaseScene scene) {
        super(0.12F, false);
        this.task = s;
        this.scene = scene;
    }

    public final void onTick() {
        this.task.scene.engine.setScene(this.scene.entities);
        this.cancel(true);
    }
}
