/*
 * When fired, sends "CH" to the match server unless the match has ended or no client exists.
 */
package unnamed;

final class CheckTimer extends TimedTask {
	
	private MatchWaitScene scene;

	CheckTimer(MatchWaitScene scene,final float delay) {
		super(5f);
		this.scene = scene;
	}

	@Override
	public void onTick() {
		if(scene.matchEnded == false && scene.network != null){
			scene.network.send("CH");
		}
	}

}
