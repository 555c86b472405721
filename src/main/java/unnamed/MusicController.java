package unnamed;

/**
 * Starts background music on a BattleScene. Subclasses change the track by overriding playBgm.
 */
public class MusicController {
	
	public final BattleScene audio;
	
	public MusicController(BattleScene audio2) {
		audio = audio2;
	}
	
	/**
	 * Plays the 'bgm' track. Subclasses may override this.
	 */
	public void playBgm() {
		audio.playMusic("bgm", 1.0f);
		
	}

}
