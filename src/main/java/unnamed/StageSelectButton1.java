/*
 * Stage-select button fixed at (21, 40). It plays "click", calls setStage(1) on "SingleScene" as a
 * BattleScene2, then changes to it, so the stage is set before that scene's onEnter.
 */
package unnamed;

final class StageSelectButton1 extends ClickableSprite {
    private StageScene owner;

    StageSelectButton1(StageScene s, BaseScene baseScene, float x, float y, TextureRegion texture) {
       super(baseScene, 21.0F, 40.0F, texture);
       this.owner = s;
    }

    public final void onClick() {
        this.owner.playSound("click");
        ((BattleScene2) this.owner.getScene("SingleScene")).setStage(1);
        this.owner.changeScene("SingleScene");
    }

}
