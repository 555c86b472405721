/*
 * Stage-select button fixed at (240, 323). It plays "click", calls setStage(4) on "SingleScene" as
 * a BattleScene2, then changes to it, so the stage is set before that scene's onEnter.
 */
package unnamed;

final class StageSelectButton4 extends ClickableSprite {
    private StageScene owner;

    StageSelectButton4(StageScene s, BaseScene baseScene, float x, float y, TextureRegion texture) {
       super(baseScene, 240.0F, 323.0F, texture);
       this.owner = s;
    }

    public final void onClick() {
        this.owner.playSound("click");
        ((BattleScene2) this.owner.getScene("SingleScene")).setStage(4);
        this.owner.changeScene("SingleScene");
    }

}
