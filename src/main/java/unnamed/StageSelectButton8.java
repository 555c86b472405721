/*
 * Stage-select button fixed at (626, 75). It plays "click", calls setStage(8) on "SingleScene" as
 * a BattleScene2, then changes to it, so the stage is set before that scene's onEnter.
 */
package unnamed;

final class StageSelectButton8 extends ClickableSprite {
    private StageScene owner;

    StageSelectButton8(StageScene s, BaseScene baseScene, float x, float y, TextureRegion texture) {
       super(baseScene, 626.0F, 75.0F, texture);
       this.owner = s;
    }

    public final void onClick() {
        this.owner.playSound("click");
        ((BattleScene2) this.owner.getScene("SingleScene")).setStage(8);
        this.owner.changeScene("SingleScene");
    }

}
