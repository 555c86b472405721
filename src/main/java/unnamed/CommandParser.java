/*
 * Routes '#'-separated commands by their leading id. OT sets battle progress, WT sets opponent
 * data and starts the intro, and MR records a rank and unlocks rank titles; other ids are ignored.
 */
package unnamed;

public final class CommandParser {
	private static CommandParser inst;
	
	CommandParser() {
	}
	
	public static CommandParser getInstance() {
		if (inst == null) {
			inst = new CommandParser();
		}
		
		return inst;
	}
	
    public static void handleCommand(BattleScene scene, String cmd) {
    	String[] line = cmd.split("#");
    	
    	String id = line[0];
    	
    	if (id.equals("OT")) {
    		scene.setProgress(Integer.valueOf(line[1]));
    	} else if (id.equals("WT")) {
    		String param[] = line[1].split("@");
    		String s_spd = param[0];
    		
    		// Opponent details are optional, so a short or malformed WT payload skips them. The speed
    		// in field 0 must still parse.
    		try {
    			// These calls run in order, so a bad field 6 or 7 still leaves setOpponent
    			// applied.
    			scene.setOpponent(param[1], param[2], param[3], param[4], param[5]);
    			scene.setTitle(Integer.valueOf(param[6]));
    			scene.setOpponentChar(Integer.valueOf(param[7]));
    		} catch (Exception e) {
    		}
    		
    		float speed = Float.valueOf(s_spd);
    		scene.playIntro(speed);
    	} else if (id.equals("MR")) {
    		String param[] = line[1].split("@");
    		// Rank comes from field 1. Rank 1 unlocks titles 18 and 19, while rank 7 unlocks only
    		// 18.
    		int rank = Integer.valueOf(param[1]);
    		SaveData save = SaveData.getInstance();
    		save.rCounter.setValue(rank);
    		
    		if (rank <= 10) {
    			save.unlockTitle(18);
    		}
    		
    		if (rank == 1) {
    			save.unlockTitle(19);
    		}
    	}
    }
}
