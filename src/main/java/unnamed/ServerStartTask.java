package unnamed;

/**
 * After a delay of 60.0, opens a MatchClient on port 4031 and stores it on the title scene.
 */
final class ServerStartTask extends TimedTask {
    final TitleScene scene;
    ServerStartTask(TitleScene s, float time) {
        super(60.0F);
        this.scene = s;
    }

    public final void onTick() {
        this.scene.server = new MatchClient(4031, new ServerQueryCallback(this));
    }

}
