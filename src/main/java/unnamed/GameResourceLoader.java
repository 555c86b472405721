/*
 * Loads the game's music, sound effects and texture atlases, then creates each scene and registers
 * it with the activity under a string key. The constructor keeps the KatanaActivity separately
 * from the YoActivity handed to LogoScene, and all audio loading and scene registration goes
 * through that stored reference. loadResources overrides a LogoScene hook. The asset keys
 * registered here are the strings other code must use to fetch them, and scene keys do not always
 * match class names.
 */
package unnamed;

import com.welmelor.katana.KatanaActivity;
import com.welmelor.lib.YoActivity;

public final class GameResourceLoader extends LogoScene
{
	private KatanaActivity activity2;

	/**
	 * LogoScene receives a fixed 1f here whatever value is passed as duration.
	 */
	public GameResourceLoader(KatanaActivity ka, YoActivity activity, float duration, String title)
	{
		super(activity, 1f, title);
		activity2 = ka;
	}

	@Override
	public final void loadResources()
	{
		// The returned instance is discarded, so the call is made only for the effect of obtaining
		// the singleton before any asset is loaded.
		SaveData.getInstance();

		activity2.loadMusic("bgm", "bgm.ogg");
		activity2.loadMusic("skill", "skill.ogg");
		activity2.loadMusic("stage", "stage.ogg");
		activity2.loadSoundDefault("click", "click.ogg");
		// The same click.ogg file is registered under a second key, so code may play it as either
		// "click" or "SeClick".
		activity2.loadSoundDefault("SeClick", "click.ogg");
		activity2.loadSoundDefault("start", "startMatch.ogg");
		activity2.loadSoundDefault("pull", "Sword3.ogg");
		activity2.loadSoundDefault("blood", "blood.ogg");
		activity2.loadSoundDefault("taiko1", "taiko1.ogg");
		activity2.loadSoundDefault("taiko2", "taiko2.ogg");
		activity2.loadSoundDefault("battle", "battle2.ogg");
		activity2.loadSoundDefault("batend", "battleEndEffect.ogg");
		activity2.loadSoundDefault("win", "win.ogg");
		activity2.loadSoundDefault("lose", "lose.ogg");
		activity2.loadSoundDefault("unlock", "unlock.ogg");
		activity2.loadSoundDefault("yooo", "yooo.ogg");

		// Each addRegion names a region of this atlas by a key and a number, and the calls are
		// chained on the returned object so all regions of one file are declared in a single
		// expression.
		loadTextureAtlas("systemTexture.xml")
				.addRegion("button", 5).addRegion("fbBtn", 9).addRegion("rateBtn", 21).addRegion("bg", 1)
				.addRegion("infoBar", 13).addRegion("rankBar", 20).addRegion("titleButton", 28)
				.addRegion("timeBar", 25).addRegion("timeBar2", 26).addRegion("yoWallet", 36).addRegion("window", 35)
				.addRegion("pushBtn", 19, 2, 2).addRegion("knifeEffect", 14).addRegion("taiko", 23)
				.addRegion("titleBg", 27).addRegion("cloud", 6).addRegion("grass", 10).addRegion("blood1", 3)
				.addRegion("banboo", 0).addRegion("bloodeff", 4).addRegion("leaf", 15)
				.addRegion("trans", 29).addRegion("black", 2).addRegion("white", 34).addRegion("hiBlack", 11)
				.addRegion("hiRed", 12).addRegion("fblack", 8).addRegion("vs", 31).addRegion("life", 16)
				.addRegion("talk", 24).addRegion("spdEff", 22)

				.addRegion("Voice", 30, 2, 1).addRegion("ws", 32, 3, 1).addRegion("wa", 33, 3, 1);

		loadTextureAtlas("textTexture.xml")
				.addRegion("pushEffect", 2, 5, 2).addRegion("prepare", 3).addRegion("start", 4)
				.addRegion("judge", 5).addRegion("startText", 6).addRegion("w1", 8).addRegion("w2", 9)
				.addRegion("l1", 0).addRegion("l2", 1).addRegion("wtext", 10).addRegion("titleText", 7);

		loadTextureAtlas("stageSceneTexture.xml")
				.addRegion("stageBg", 1).addRegion("end", 0);

		loadTextureAtlas("charTexture.xml")
				.addRegion("tip", 7).addRegion("char0", 0).addRegion("char1", 1)
				.addRegion("char2", 2).addRegion("char3", 3).addRegion("char4", 4)
				.addRegion("char5", 5).addRegion("char6", 6);

		// Creates the shared SceneRegistry only if none exists yet, so running this method again
		// reuses the existing instance.
		if (SceneRegistry.instance == null)
		{
			SceneRegistry.instance = new SceneRegistry();
		}
		SceneRegistry registry = SceneRegistry.instance;

		// Scenes are added only after every asset load above has run. Their keys differ from the
		// class names: "ShopScene" holds a CharSelectScene and "SingleScene" holds a BattleScene2,
		// so lookups must use the key string.
		activity2.addSceneAndInit("ShopScene", new CharSelectScene(), true);
		activity2.addSceneAndInit("StageScene", new StageScene(), true);
		activity2.addSceneAndInit("SingleScene", new BattleScene2(), true);
		activity2.addSceneAndInit("MultiPlayerScene", new MatchWaitScene(), true);
		activity2.addSceneAndInit("TitleScene", new TitleScene(), true);
		activity2.addSceneAndInit("RankSpeedScene", new RankingScene(), true);
		activity2.addSceneAndInit("InfoScene", new PlayerInfoScene(), true);
		activity2.addSceneAndInit("ChangeTitleScene", new ItemSelectScene(), true);
		activity2.addSceneAndInit("BtScene", new BtMenuScene(), true);
		// Unlike the other scenes, this entry is the class's shared instance from getInstance
		// rather than a newly constructed object.
		activity2.addSceneAndInit("BtMultiPlayerScene", BtWaitScene.getInstance(), true);
	}
}
