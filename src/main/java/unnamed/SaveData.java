/*
 * Lazily created singleton that holds the player's profile and progress. It loads from two
 * SaveFileManager files: "text" holds the name and message strings, and "playerSave" holds the
 * counters, the current title and 28 title unlock flags. Every read passes a default for a missing
 * key. unlockTitle, setTitle and checkKillMilestone change the in-memory value, write the
 * playerSave entry and call save. toSaveString and toSaveStringNoAccount join profile fields with
 * '@' for sending to a peer, as BtWaitScene does.
 */
package unnamed;

import com.welmelor.katana.R;
import com.welmelor.lib.YoActivity;

import java.util.ArrayList;

public final class SaveData {
	/**
	 * All counters start at 0 except ctCounter and rCounter at 1. The constructor overwrites every
	 * counter from playerSave except scoreCounter, comboCounter and rCounter.
	 */
	public ObfuscatedInt
		tkCounter  = new ObfuscatedInt(0),
		mkCounter  = new ObfuscatedInt(0),
		mktCounter = new ObfuscatedInt(0),
		spCounter  = new ObfuscatedInt(0),
		scoreCounter = new ObfuscatedInt(0),
		comboCounter = new ObfuscatedInt(0),
		wcCounter  = new ObfuscatedInt(0),
		lcCounter  = new ObfuscatedInt(0),
		tCounter   = new ObfuscatedInt(0),
		ctCounter  = new ObfuscatedInt(1),
		rCounter   = new ObfuscatedInt(1);
	/**
	 * Holds the name, greet, win, lose and skill strings.
	 */
	public SaveFile textStore;
	/**
	 * Holds the counters under keys such as tk and wc, the current title under t, and the unlock
	 * flags t0 to t27.
	 */
	public SaveFile playerSave;
	/**
	 * Display text for the title number in tCounter; setTitle refreshes it.
	 */
	public String	currentTitle;
	public String	name;
	public String   greetText;
	public String	winText;
	public String	loseText;
	public String	skillText;
	/**
	 * BtWaitScene.onEnter sets this to itself.
	 */
	public BattleScene scene;
	private static 	  SaveData instance;
	private 		  YoActivity activity;
	/**
	 * Becomes true once allTitlesUnlocked finds every checked flag set, and stays true.
	 */
	private 		  boolean titleCheckDone = false;
	/**
	 * Raw list of Integer flags (0 or 1) indexed by title number; readers cast its elements back
	 * to Integer.
	 */
	private 		  ArrayList titleUnlocks = new ArrayList();
	/**
	 * Defaults to 10 when playerSave has no eng key.
	 */
	private 		  ObfuscatedInt engCounter = new ObfuscatedInt();
	private SaveData() {
		activity = YoActivity.getInstance();
		textStore = SaveFileManager.getInstance().peekFile("text");
		playerSave = SaveFileManager.getInstance().peekFile("playerSave");
		engCounter.setValue(playerSave.getOrPutInt("eng", 10));
		// Java evaluates arguments eagerly, so randomName runs on every construction even when a
		// stored name exists.
		name       = textStore.getStringOrDefault("name", JapaneseNameGenerator.getInstance().randomName());
		greetText  = textStore.getStringOrDefault("greet", activity.getResourceString(R.string.default_greet));
		winText    = textStore.getStringOrDefault("win", activity.getResourceString(R.string.default_win));
		loseText   = textStore.getStringOrDefault("lose", activity.getResourceString(R.string.default_lose));
		skillText  = textStore.getStringOrDefault("skill", activity.getResourceString(R.string.default_skill));
		// setTitle writes t back and calls save, so every construction saves playerSave once.
		setTitle(playerSave.getOrPutInt("t", 0));
		
		tkCounter.setValue (playerSave.getOrPutInt("tk", 0));
		mkCounter.setValue (playerSave.getOrPutInt("mk", 0));
		mktCounter.setValue(playerSave.getOrPutInt("mkt", 0));
		spCounter.setValue (playerSave.getOrPutInt("sp", 0));
		wcCounter.setValue (playerSave.getOrPutInt("wc", 0));
		lcCounter.setValue (playerSave.getOrPutInt("lc", 0));
		// The add order sets the index: element i is flag ti, so unlockTitle and getTitleUnlock
		// use the title number directly. Only t0 defaults to 1.
		titleUnlocks.add(playerSave.getOrPutInt("t0", 1)); // unlocked by default
		titleUnlocks.add(playerSave.getOrPutInt("t1", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t2", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t3", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t4", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t5", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t6", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t7", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t8", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t9", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t10", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t11", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t12", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t13", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t14", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t15", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t16", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t17", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t18", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t19", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t20", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t21", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t22", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t23", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t24", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t25", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t26", 0));
		titleUnlocks.add(playerSave.getOrPutInt("t27", 0));
		// ct1 is set to 1 on every load, before ct is read with a default of 1.
		playerSave.setInt("ct1", 1);
		ctCounter.setValue(playerSave.getOrPutInt("ct", 1));
	}
	/**
	 * The first call loads both files and, through setTitle, saves playerSave.
	 */
	public static SaveData getInstance() {
		if (instance == null) {
			instance = new SaveData();
		}
		return instance;
	}
	/**
	 * Maps title numbers 0 to 27 to resource strings; any other value, e.g. -1 or 28, returns "".
	 */
	public static String getTitle(int type) {
		String text = "";
		switch(type) {
		case 0:
			text = YoActivity.getInstance().getResourceString(R.string.title0);
			break;
		case 1:
			text = YoActivity.getInstance().getResourceString(R.string.title1);
			break;
		case 2:
			text = YoActivity.getInstance().getResourceString(R.string.title2);
			break;
		case 3:
			text = YoActivity.getInstance().getResourceString(R.string.title3);
			break;
		case 4:
			text = YoActivity.getInstance().getResourceString(R.string.title4);
			break;
		case 5:
			text = YoActivity.getInstance().getResourceString(R.string.title5);
			break;
		case 6:
			text = YoActivity.getInstance().getResourceString(R.string.title6);
			break;
		case 7:
			text = YoActivity.getInstance().getResourceString(R.string.title7);
			break;
		case 8:
			text = YoActivity.getInstance().getResourceString(R.string.title8);
			break;
		case 9:
			text = YoActivity.getInstance().getResourceString(R.string.title9);
			break;
		case 10:
			text = YoActivity.getInstance().getResourceString(R.string.title10);
			break;
		case 11:
			text = YoActivity.getInstance().getResourceString(R.string.title11);
			break;
		case 12:
			text = YoActivity.getInstance().getResourceString(R.string.title12);
			break;
		case 13:
			text = YoActivity.getInstance().getResourceString(R.string.title13);
			break;
		case 14:
			text = YoActivity.getInstance().getResourceString(R.string.title14);
			break;
		case 15:
			text = YoActivity.getInstance().getResourceString(R.string.title15);
			break;
		case 16:
			text = YoActivity.getInstance().getResourceString(R.string.title16);
			break;
		case 17:
			text = YoActivity.getInstance().getResourceString(R.string.title17);
			break;
		case 18:
			text = YoActivity.getInstance().getResourceString(R.string.title18);
			break;
		case 19:
			text = YoActivity.getInstance().getResourceString(R.string.title19);
			break;
		case 20:
			text = YoActivity.getInstance().getResourceString(R.string.title20);
			break;
		case 21:
			text = YoActivity.getInstance().getResourceString(R.string.title21);
			break;
		case 22:
			text = YoActivity.getInstance().getResourceString(R.string.title22);
			break;
		case 23:
			text = YoActivity.getInstance().getResourceString(R.string.title23);
			break;
		case 24:
			text = YoActivity.getInstance().getResourceString(R.string.title24);
			break;
		case 25:
			text = YoActivity.getInstance().getResourceString(R.string.title25);
			break;
		case 26:
			text = YoActivity.getInstance().getResourceString(R.string.title26);
			break;
		case 27:
			text = YoActivity.getInstance().getResourceString(R.string.title27);
			break;
		}
		return text;
	}
	/**
	 * Does nothing for an already unlocked title. Otherwise it sets the flag in memory, writes key
	 * t<type> (the switch has no case 0), saves, and shows the title name through UnlockScene. A
	 * type outside 0 to 27 throws IndexOutOfBoundsException from titleUnlocks.get.
	 */
	public final void unlockTitle(int type) {
		// One side is an int, so the cast Integer is unboxed and the values, not references, are
		// compared.
		if ((Integer)titleUnlocks.get(type) != 1) {
			titleUnlocks.set(type, 1);
			switch(type) {
			case 1:  playerSave.setInt("t1",  1); break;
			case 2:  playerSave.setInt("t2",  1); break;
			case 3:  playerSave.setInt("t3",  1); break;
			case 4:  playerSave.setInt("t4",  1); break;
			case 5:  playerSave.setInt("t5",  1); break;
			case 6:  playerSave.setInt("t6",  1); break;
			case 7:  playerSave.setInt("t7",  1); break;
			case 8:  playerSave.setInt("t8",  1); break;
			case 9:  playerSave.setInt("t9",  1); break;
			case 10: playerSave.setInt("t10", 1); break;
			case 11: playerSave.setInt("t11", 1); break;
			case 12: playerSave.setInt("t12", 1); break;
			case 13: playerSave.setInt("t13", 1); break;
			case 14: playerSave.setInt("t14", 1); break;
			case 15: playerSave.setInt("t15", 1); break;
			case 16: playerSave.setInt("t16", 1); break;
			case 17: playerSave.setInt("t17", 1); break;
			case 18: playerSave.setInt("t18", 1); break;
			case 19: playerSave.setInt("t19", 1); break;
			case 20: playerSave.setInt("t20", 1); break;
			case 21: playerSave.setInt("t21", 1); break;
			case 22: playerSave.setInt("t22", 1); break;
			case 23: playerSave.setInt("t23", 1); break;
			case 24: playerSave.setInt("t24", 1); break;
			case 25: playerSave.setInt("t25", 1); break;
			case 26: playerSave.setInt("t26", 1); break;
			case 27: playerSave.setInt("t27", 1); break;
			}
			playerSave.save();
			// Show Unlock Popup!
			String text = "";
			// Same lookup as getTitle, but through the activity cached in this object.
			switch(type) {
			case 0:
				text = activity.getResourceString(R.string.title0);
				break;
			case 1:
				text = activity.getResourceString(R.string.title1);
				break;
			case 2:
				text = activity.getResourceString(R.string.title2);
				break;
			case 3:
				text = activity.getResourceString(R.string.title3);
				break;
			case 4:
				text = activity.getResourceString(R.string.title4);
				break;
			case 5:
				text = activity.getResourceString(R.string.title5);
				break;
			case 6:
				text = activity.getResourceString(R.string.title6);
				break;
			case 7:
				text = activity.getResourceString(R.string.title7);
				break;
			case 8:
				text = activity.getResourceString(R.string.title8);
				break;
			case 9:
				text = activity.getResourceString(R.string.title9);
				break;
			case 10:
				text = activity.getResourceString(R.string.title10);
				break;
			case 11:
				text = activity.getResourceString(R.string.title11);
				break;
			case 12:
				text = activity.getResourceString(R.string.title12);
				break;
			case 13:
				text = activity.getResourceString(R.string.title13);
				break;
			case 14:
				text = activity.getResourceString(R.string.title14);
				break;
			case 15:
				text = activity.getResourceString(R.string.title15);
				break;
			case 16:
				text = activity.getResourceString(R.string.title16);
				break;
			case 17:
				text = activity.getResourceString(R.string.title17);
				break;
			case 18:
				text = activity.getResourceString(R.string.title18);
				break;
			case 19:
				text = activity.getResourceString(R.string.title19);
				break;
			case 20:
				text = activity.getResourceString(R.string.title20);
				break;
			case 21:
				text = activity.getResourceString(R.string.title21);
				break;
			case 22:
				text = activity.getResourceString(R.string.title22);
				break;
			case 23:
				text = activity.getResourceString(R.string.title23);
				break;
			case 24:
				text = activity.getResourceString(R.string.title24);
				break;
			case 25:
				text = activity.getResourceString(R.string.title25);
				break;
			case 26:
				text = activity.getResourceString(R.string.title26);
				break;
			case 27:
				text = activity.getResourceString(R.string.title27);
				break;
			}
			UnlockScene.getInstance().showUnlockMessage(text);
		}
	}
	public final void setTitle(int value) {
		// Stores and saves the value at once; a value outside 0 to 27 is still stored but leaves
		// currentTitle as "".
		tCounter.setValue(value);
		playerSave.setObfuscatedInt("t", tCounter);
		playerSave.save();
		currentTitle = SaveData.getTitle(value);
	}
	// Reports true only once; after a successful check later calls return false.
	public final boolean allTitlesUnlocked() {
		if (!titleCheckDone) {
			boolean flag = true;
			// The loop stops at size() - 1, so the last flag is not checked: with 28 entries, t0
			// to t26 all at 1 give true even if t27 is 0.
			for (int i = 0; i < titleUnlocks.size() - 1; i++) {
				if (((Integer)titleUnlocks.get(i)) == 0) {
					flag = false;
					break;
				}
			}
			titleCheckDone = flag;
			return flag;
		} else {
			return false;
		}
	}
	public final int getTitleUnlock(int index) {
		// Returns the stored 0/1 flag; an index outside the list throws IndexOutOfBoundsException.
		return (Integer)titleUnlocks.get(index);
	}
	public final void checkKillMilestone() {
		// The counter rises by exactly 1, so each milestone of 10, 100, 500 and 1000 is hit once
		// and unlocks titles 12 to 15. Because unlockTitle also saves, a milestone call saves
		// twice.
		tkCounter.add(1);
		playerSave.setObfuscatedInt("tk", tkCounter);
		switch(tkCounter.getIntValue()) {
			case 10:
				unlockTitle(12);
				break;
			case 100:
				unlockTitle(13);
				break;
			case 500:
				unlockTitle(14);
				break;
			case 1000:
				unlockTitle(15);
				break;
		}
		playerSave.save();
	}
	public final String toSaveString() {
		StringBuilder sb = new StringBuilder();
		// Eight '@'-joined fields: name, greet, win, lose, skill, title number, account name and
		// ct value, e.g. "N@G@W@L@S@3@A@1".
		sb.append(name).append("@").append(greetText).append("@").append(winText).append("@").append(loseText).append("@").append(skillText)
		  .append("@").append(tCounter.getIntValue()).append("@").append(YoActivity.getInstance().getAccountName())
		  .append("@").append(ctCounter.getIntValue());
		return sb.toString();
	}
	public final String toSaveStringNoAccount() {
		StringBuilder sb = new StringBuilder();
		// Same as toSaveString without the account name, giving seven fields. BtWaitScene appends
		// this after "WT#<delay>@".
		sb.append(name).append("@").append(greetText).append("@").append(winText).append("@").append(loseText).append("@").append(skillText)
		  .append("@").append(tCounter.getIntValue()).append("@").append(ctCounter.getIntValue());
		return sb.toString();
	}
	public final float getSp() {
		// Returns the int counter widened to float.
		return spCounter.getIntValue();
	}
}
