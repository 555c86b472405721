/*
 * Scheduled reconnect that calls connectNetwork on the waiting scene and then finishes itself.
 */
package unnamed;

final class RetryAction extends ScriptedAction {
	
	private MatchWaitScene scene;
	
	RetryAction(MatchWaitScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void run(){
		scene.connectNetwork();
		finish();
	}
}
