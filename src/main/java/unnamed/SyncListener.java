package unnamed;

final class SyncListener extends NullScene {
    private BattleScene2 scene;

    SyncListener(BattleScene2 s) {
        this.scene = s;
    }
 
    /**
     * Builds "PI#" followed by gameData.d() and passes it to timer.a.
     */
    public final void a() {
        this.scene.timer.a("PI#" + this.scene.gameData.d());
    }

    /**
     * Only a "CH" message that arrives after the battle has finished sets charTalked.
     */
    public final void a(String msg) {
        if(scene.finished && msg.equals("CH")) {
            ResultScene.getInstance().charTalked = true;
        }
    }
}
