/*
 * Stage-select button fixed at (418, 282). It plays "click", calls setStage(5) on "SingleScene" as
 * a BattleScene2, then changes to it, so the stage is set before that scene's onEnter.
 */
package unnamed;

final class StageSelectButton5 extends ClickableSprite {
    private StageScene owner;

    StageSelectButton5(StageScene s, BaseScene baseScene, float x, float y, TextureRegion texture) {
       super(baseScene, 418.0F, 282.0F, texture);
       this.owner = s;
    }

    public final void onClick() {
        this.owner.playSound("click");
        ((BattleScene2) this.owner.getScene("SingleScene")).setStage(5);
        this.owner.changeScene("SingleScene");
    }

}
