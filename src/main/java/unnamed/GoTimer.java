/*
 * When fired, sends "GO#" to the match server, provided a client still exists.
 */
package unnamed;

final class GoTimer extends TimedTask {
	
	private MatchWaitScene scene;

	GoTimer(MatchWaitScene scene,final float delay) {
		super(60f);
		this.scene = scene;
	}

	@Override
	public void onTick() {
		if(scene.network != null){
			scene.network.send("GO#");
		}
	}

}
