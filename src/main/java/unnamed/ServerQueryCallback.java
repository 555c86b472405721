/*
 * Client listener for the title scene's MatchClient: once it connects, it sends "OL#", but only if
 * the server field is set.
 */
package unnamed;

final class ServerQueryCallback extends ClientListenerAdapter {
    private ServerStartTask task;

    ServerQueryCallback(ServerStartTask s) {
        this.task = s;
    }

    public final void onConnected() {
        if(task.scene.server != null)
            task.scene.server.send("OL#");
    }
}
