/*
 * Stage-select screen. onCreate builds the background, a back button with a localized label, ten
 * transparent stage buttons numbered 0 to 9 and nine cloud sprites; buttons go into stageButtons
 * and clouds into clouds, in alternating order. onCreate must run before onEnter, because onEnter
 * reads the save file that onCreate loads. Each onEnter shows ads, starts the "stage" music and
 * uses the saved unlock values to choose which buttons are visible and which clouds cover them.
 * The Back key and the back button both lead to TitleScene.
 */
package unnamed;

import android.view.KeyEvent;

import com.welmelor.katana.R;

import java.util.ArrayList;

public final class StageScene extends BaseScene {
    private ArrayList clouds = new ArrayList(); // list of locks (in graphics)
    /**
     * The "playerSave" file taken from SaveFileManager in onCreate. onEnter reads the unlock keys
     * from it.
     */
    private SaveFile sceneSaveData;

    public StageScene() {
        super();
    }

    /**
     * Only a key-down Back press is consumed: it plays "SeClick" and goes to TitleScene. Key-up
     * events and all other keys return false, so the event is reported as unhandled.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean eventHandled = false;

        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            playSound("SeClick");
            changeScene("TitleScene");
            eventHandled = true;
        }

        return eventHandled;
    }

    /**
     * Runs on every entry to the scene, so visibility follows the save data as it stands at that
     * moment, not as it stood when the scene was built.
     */
    @Override
    public final void onEnter() {
        this.setAdsVisible(true);
        this.playMusic("stage", 1.0F);

        String key;
        int n;
        // Starts at 1, so this loop never touches stage 0. Save key "s"+i equal to 1 unlocks the
        // stage: "s3" == 1 shows button 3 and hides cloud 2. Any other value,
        // including the 0 default, takes the else branch.
        for(int i = 1; i < this.stageButtons.size(); ++i) {
            key = "s" + i;
            n = sceneSaveData.getOrPutInt(key, 0);
            if(n == 1) {
                ((ClickableSprite)this.stageButtons.get(i)).setVisible(true);
                // With the nine clouds built in onCreate, i-1 runs from 0 to 8 and always has a
                // matching cloud. The bound check keeps the loop working if the two counts ever
                // differ.
                if(i-1 < this.clouds.size()) {
                    ((Sprite)this.clouds.get(i-1)).setVisible(false);
                }
            } else {
                ((ClickableSprite)this.stageButtons.get(i)).setVisible(false);
                if(i-1 < this.clouds.size()) {
                    ((Sprite)this.clouds.get(i-1)).setVisible(true);
                }
            }
        }

    }

    @Override
    public final void onExit() {
    }

    /**
     * The save file is loaded first because onEnter depends on it. Buttons are added to
     * stageButtons in stage order, so index i holds the button that calls setStage(i). Cloud k
     * sits at clouds index k-1 and covers button k.
     */
    @Override
    public final void onCreate() {
        this.sceneSaveData = SaveFileManager.getInstance().peekFile("playerSave");

        this.entities.setBackground(new BackgroundLayer(new Sprite(0, 0, this.width, this.height, this.getTexture("stageBg"))));

        // The 5 and 420 arguments match the position that BackButton's constructor passes to its
        // superclass.
        BackButton backBtn = new BackButton(this, this, 5, 420, this.getTexture("button"));
        this.entities.attachChild(backBtn);
        // The label is attached as a child of the button, not of entities.
        BitmapText btnText = new BitmapText(10, 10, this.getFont("SufaB30"), this.getString(R.string.closeBtn));
        backBtn.attachChild(btnText);

        ClickableSprite stageBtn0 = new StageSelectButton0(this, this, 20, 317, this.getTexture("taiko"));
        // Each stage button is drawn with alpha 0; only its visibility is switched later, in
        // onEnter.
        stageBtn0.setAlpha(0.0F);
        this.entities.attachChild(stageBtn0);

        this.stageButtons.add(stageBtn0);
        Sprite cloud1 = new Sprite(-30, -5, this.getTexture("cloud"));
        this.entities.attachChild(cloud1);
        clouds.add(cloud1);

        ClickableSprite stageBtn1 = new StageSelectButton1(this, this, 21, 40, this.getTexture("taiko"));
        stageBtn1.setAlpha(0.0F);
        this.entities.attachChild(stageBtn1);

        this.stageButtons.add(stageBtn1);
        Sprite cloud2 = new Sprite(176, 2, this.getTexture("cloud"));
        this.entities.attachChild(cloud2);
        clouds.add(cloud2);

        ClickableSprite stageBtn2 = new StageSelectButton2(this, this, 212, 30, this.getTexture("taiko"));
        stageBtn2.setAlpha(0.0F);
        this.entities.attachChild(stageBtn2);

        this.stageButtons.add(stageBtn2);
        Sprite cloud3 = new Sprite(81, 113, this.getTexture("cloud"));
        this.entities.attachChild(cloud3);
        clouds.add(cloud3);

        ClickableSprite stageBtn3 = new StageSelectButton3(this, this, 160, 185, this.getTexture("taiko"));
        stageBtn3.setAlpha(0.0F);
        this.entities.attachChild(stageBtn3);

        this.stageButtons.add(stageBtn3);
        Sprite cloud4 = new Sprite(161, 287, this.getTexture("cloud"));
        this.entities.attachChild(cloud4);
        clouds.add(cloud4);

        ClickableSprite stageBtn4 = new StageSelectButton4(this, this, 240, 323, this.getTexture("taiko"));
        stageBtn4.setAlpha(0.0F);
        this.entities.attachChild(stageBtn4);

        this.stageButtons.add(stageBtn4);
        Sprite cloud5 = new Sprite(320, 226, this.getTexture("cloud"));
        this.entities.attachChild(cloud5);
        clouds.add(cloud5);

        ClickableSprite stageBtn5 = new StageSelectButton5(this, this, 418, 282, this.getTexture("taiko"));
        stageBtn5.setAlpha(0.0F);
        this.entities.attachChild(stageBtn5);

        this.stageButtons.add(stageBtn5);
        Sprite cloud6 = new Sprite(399, 65, this.getTexture("cloud"));
        this.entities.attachChild(cloud6);
        clouds.add(cloud6);

        ClickableSprite stageBtn6 = new StageSelectButton6(this, this, 465, 130, this.getTexture("taiko"));
        stageBtn6.setAlpha(0.0F);
        this.entities.attachChild(stageBtn6);

        this.stageButtons.add(stageBtn6);
        Sprite cloud7 = new Sprite(318, -135, this.getTexture("cloud"));
        this.entities.attachChild(cloud7);
        clouds.add(cloud7);

        ClickableSprite stageBtn7 = new StageSelectButton7(this, this, 411, 8, this.getTexture("taiko"));
        stageBtn7.setAlpha(0.0F);
        this.entities.attachChild(stageBtn7);

        this.stageButtons.add(stageBtn7);
        Sprite cloud8 = new Sprite(533, 3, this.getTexture("cloud"));
        this.entities.attachChild(cloud8);
        clouds.add(cloud8);

        ClickableSprite stageBtn8 = new StageSelectButton8(this, this, 626, 75, this.getTexture("taiko"));
        stageBtn8.setAlpha(0.0F);
        this.entities.attachChild(stageBtn8);

        this.stageButtons.add(stageBtn8);
        Sprite cloud9 = new Sprite(515, 247, this.getTexture("cloud"));
        this.entities.attachChild(cloud9);
        clouds.add(cloud9);

        ClickableSprite stageBtn9 = new StageSelectButton9(this, this, 561, 360, this.getTexture("taiko"));
        stageBtn9.setAlpha(0.0F);
        this.entities.attachChild(stageBtn9);

        this.stageButtons.add(stageBtn9);
    }
    /**
     * Set by its field initializer during construction. The shown BaseScene constructors never
     * call onCreate, so this list exists before onCreate fills it.
     */
    private ArrayList stageButtons = new ArrayList();

}
