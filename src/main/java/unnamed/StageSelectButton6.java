/*
 * Stage-select button fixed at (465, 130). It plays "click", calls setStage(6) on "SingleScene" as
 * a BattleScene2, then changes to it, so the stage is set before that scene's onEnter.
 */
package unnamed;

final class StageSelectButton6 extends ClickableSprite {
    private StageScene owner;

    StageSelectButton6(StageScene s, BaseScene baseScene, float x, float y, TextureRegion texture) {
       super(baseScene, 465.0F, 130.0F, texture);
       this.owner = s;
    }

    public final void onClick() {
        this.owner.playSound("click");
        ((BattleScene2) this.owner.getScene("SingleScene")).setStage(6);
        this.owner.changeScene("SingleScene");
    }

}
