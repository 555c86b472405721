/*
 * Stage-select button fixed at (20, 317). It plays "click", calls setStage(0) on "SingleScene" as
 * a BattleScene2, then changes to it, so the stage is set before that scene's onEnter.
 */
package unnamed;

final class StageSelectButton0 extends ClickableSprite {
    private StageScene owner;

    StageSelectButton0(StageScene s, BaseScene baseScene, float x, float y, TextureRegion texture) {
       super(baseScene, 20.0F, 317.0F, texture);
       this.owner = s;
    }

    public final void onClick() {
        this.owner.playSound("click");
        ((BattleScene2) this.owner.getScene("SingleScene")).setStage(0);
        this.owner.changeScene("SingleScene");
    }

}
