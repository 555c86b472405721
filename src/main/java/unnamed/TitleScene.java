/*
 * Title menu screen. onCreate schedules a ServerStartTask and lays out the background, seven
 * character sprites kept in characters, the title art, a sound toggle, two small buttons, and six
 * menu buttons that each carry a scaled, localized label. onEnter disconnects Bluetooth, starts
 * the "stage" music, shows ads, and shows only the character chosen by the saved ctCounter. The
 * server field is filled later by ServerStartTask and read by ServerQueryCallback.
 */
package unnamed;

import android.view.KeyEvent;

import com.welmelor.katana.R;

import java.util.ArrayList;

public final class TitleScene extends BaseScene {

    /**
     * Seven overlapping character sprites; the index into this list is the value stored in
     * ctCounter.
     */
    private ArrayList characters = new ArrayList();
    /**
     * Set by ServerStartTask when its timer fires. It stays null until then, and
     * ServerQueryCallback checks for that.
     */
    MatchClient server;
    public TitleScene() {
        super();
    }

    /**
     * Back plays "SeClick" on key-down but still returns false, so the event is reported as
     * unhandled. Menu key-down opens the options menu and consumes the event.
     */
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode) {
        case KeyEvent.KEYCODE_BACK:
            if(event.getAction() == 0) {
                this.playSound("SeClick");
            }
            break;

        // A Menu key-up falls through to the default case and returns false.
        case KeyEvent.KEYCODE_MENU:
            if(event.getAction() == KeyEvent.ACTION_DOWN) {
                this.activity.openOptionsMenu();
                return true;
            }

        default:
            return false;
       }

       return false;
    }

    @Override
    public final void onEnter() {
        // Any Bluetooth connection is dropped whenever the title screen is entered.
        BluetoothManager.getInstance().disconnect();
        this.playMusic("stage");
        this.setAdsVisible(true);

        int spriteSelect;
        for(spriteSelect = 0; spriteSelect < this.characters.size(); ++spriteSelect) {
            ((Sprite)this.characters.get(spriteSelect)).setVisible(false);
        }

        // ctCounter must be in the range 0 to 6 to index one of the seven sprites built in
        // onCreate. For example, a value of 2 shows the sprite textured "char2".
        spriteSelect = SaveData.getInstance().ctCounter.getIntValue();
        ((Sprite)this.characters.get(spriteSelect)).setVisible(true);

        // Runs on every entry while allTitlesUnlocked() returns true.
        if(SaveData.getInstance().allTitlesUnlocked()) {
            UnlockScene.getInstance().showUnlockMessage(this.getString(R.string.title27));
            SaveData.getInstance().unlockTitle(27);
        }

    }

    @Override
    public final void onExit() {
    }

    @Override
    public final void onCreate() {
        // Schedules the MatchClient to open after the task's 60.0 delay. Until then, server stays
        // null.
        new ServerStartTask(this, 60.0F).schedule();

        // 背景
        this.entities.setBackground(new BackgroundLayer(new Sprite(0, 0, this.width, this.height, this.getTexture("titleBg"))));

        // 武士們
        for(int i = 0; i < 7; ++i) {
            // All seven sprites share the same position and 506x480 size, so onEnter chooses one
            // by switching visibility. Index i uses the texture "char"+i.
            Sprite s = new Sprite(0, 0, 506, 480, this.getTexture("char" + i).deepCopy());
            this.entities.attachChild(s);

            this.characters.add(s);
        }

        // 標題
        Sprite title = new Sprite(44, 2, this.getTexture("titleText"));
        this.entities.attachChild(title);

        // 聲音切換
        VoiceToggleButton voiceBtn = new VoiceToggleButton(this, this, 426, 340, this.getTiledTexture("Voice"));
        this.entities.attachChild(voiceBtn);

        FacebookButton faqBtn = new FacebookButton(this, this, 340, 407, this.getTexture("fbBtn"));
        this.entities.attachChild(faqBtn);

        RateButton rateBtn = new RateButton(this, this, 420, 407, this.getTexture("rateBtn"));
        this.entities.attachChild(rateBtn);

        // 選單
        // 單人模式
        ClickableSprite singleBtn = new SinglePlayerButton(this, this, 500, 10, this.getTexture("titleButton"));
        this.entities.attachChild(singleBtn);

        // Each menu label is a child of its button, offset (-5, 5) and scaled by 1.2. The btnText
        // variable is reused for every later label.
        BitmapText btnText = new BitmapText(-5, 5, this.getFont("SufaB40"), this.getString(R.string.singalBtn));
        btnText.setScale(1.2F);
        singleBtn.attachChild(btnText);

        // 2人同架
        ClickableSprite multiBtn = new MultiPlayerButton(this, this, 500, 90, this.getTexture("titleButton"));
        this.entities.attachChild(multiBtn);

        btnText = new BitmapText(-5, 5, this.getFont("SufaB40"), this.getString(R.string.mutliPlayerBtn));
        btnText.setScale(1.2F);
        multiBtn.attachChild(btnText);

        ClickableSprite btBtn = new BluetoothButton(this, this, 500, 170, this.getTexture("titleButton"));
        this.entities.attachChild(btBtn);

        btnText = new BitmapText(-5, 5, this.getFont("SufaB40"), this.getString(R.string.btBtn));
        btnText.setScale(1.2F);
        btBtn.attachChild(btnText);

        ClickableSprite rankTest = new RankButton(this, this, 500, 250, this.getTexture("titleButton"));
        this.entities.attachChild(rankTest);

        btnText = new BitmapText(-5, 5, this.getFont("SufaB40"), this.getString(R.string.RankSpeedBtn));
        btnText.setScale(1.2F);
        rankTest.attachChild(btnText);

        ClickableSprite infoTest = new InfoSceneButton(this, this, 500, 330, this.getTexture("titleButton"));
        this.entities.attachChild(infoTest);

        btnText = new BitmapText(-5, 5, this.getFont("SufaB40"), this.getString(R.string.InfoBtn));
        btnText.setScale(1.2F);
        infoTest.attachChild(btnText);

        ClickableSprite shopButton = new ShopButton(this, this, 500, 410, this.getTexture("titleButton"));
        this.entities.attachChild(shopButton);

        btnText = new BitmapText(-5, 5, this.getFont("SufaB40"), this.getString(R.string.CharBtn));
        btnText.setScale(1.2F);
        shopButton.attachChild(btnText);
    }
}
