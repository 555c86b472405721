package unnamed;

final class SyncListener extends ClientListenerAdapter {
    private BattleScene2 scene;

    SyncListener(BattleScene2 s) {
        this.scene = s;
    }
 
    /**
     * Builds "PI#" followed by the player's profile and sends it on timer.
     */
    public final void onConnected() {
        this.scene.client.send("PI#" + this.scene.gameData.toSaveStringNoAccount());
    }

    /**
     * Only a "CH" message that arrives after the battle has finished sets resultShown.
     */
    public final void onMessage(String msg) {
        if(scene.finished && msg.equals("CH")) {
            ResultScene.getInstance().resultShown = true;
        }
    }
}
