package unnamed;

/**
 * Posted by clearScene. It runs these five calls on the scene's entity tree in this order.
 */
final class ClearSceneTask implements Runnable {
    private BaseScene scene;

    ClearSceneTask(BaseScene s) {
        this.scene = s;
    }

    public final void run() {
        this.scene.entities.k();
        this.scene.entities.n();
        this.scene.entities.d();
        this.scene.entities.m();
        this.scene.entities.c();
    }

}
