/*
 * Stage-select button fixed at (212, 30). It plays "click", calls setStage(2) on "SingleScene" as
 * a BattleScene2, then changes to it, so the stage is set before that scene's onEnter.
 */
package unnamed;

final class StageSelectButton2 extends ClickableSprite {
    private StageScene owner;

    StageSelectButton2(StageScene s, BaseScene baseScene, float x, float y, TextureRegion texture) {
       super(baseScene, 212.0F, 30.0F, texture);
       this.owner = s;
    }

    public final void onClick() {
        this.owner.playSound("click");
        ((BattleScene2) this.owner.getScene("SingleScene")).setStage(2);
        this.owner.changeScene("SingleScene");
    }

}
