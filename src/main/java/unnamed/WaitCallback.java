/*
 * Scripted action that wraps a "WT#" command, built from a random value in randomRange(1.5, 4.0),
 * between startWait and finishWait on the battle scene, then finishes itself.
 */
package unnamed;

final class WaitCallback extends ScriptedAction {
    private BattleScene2 scene;

    WaitCallback(BattleScene2 s) {
        this.scene = s;
    }

    public final void run() {
        float f = RandomUtil.randomRange(1.5F, 4.0F);
        this.scene.startWait();
        CommandParser.handleCommand(scene, "WT#" + f);
        this.scene.finishWait();
        this.finish();
    }

}
