/*
 * Runnable that empties a scene's entity tree (children, touch areas, updatables, modifiers and
 * background). BaseScene.clearScene queues it on the update thread.
 */
package unnamed;

final class ClearSceneTask implements Runnable {
    private BaseScene scene;

    ClearSceneTask(BaseScene s) {
        this.scene = s;
    }

    public final void run() {
        this.scene.entities.detachChildren();
        this.scene.entities.clearTouchAreas();
        this.scene.entities.clearUpdatables();
        this.scene.entities.clearModifiers();
        this.scene.entities.setBackground(null);
    }

}
