/*
 * Scripted action that calls BtWaitScene.resetAll and then finish, so each scheduling triggers one
 * reset.
 */
package unnamed;

final class BtWaitStartAction extends ScriptedAction{

	private BtWaitScene waitScene;
	
	BtWaitStartAction(BtWaitScene scene) {
		super();
		waitScene = scene;
	}

	@Override
	public final void run() {
		waitScene.resetAll();
		finish();
	}

}
