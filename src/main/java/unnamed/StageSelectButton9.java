/*
 * Stage-select button fixed at (561, 360). It plays "click", calls setStage(9) on "SingleScene" as
 * a BattleScene2, then changes to it, so the stage is set before that scene's onEnter.
 */
package unnamed;

final class StageSelectButton9 extends ClickableSprite {
    private StageScene owner;

    StageSelectButton9(StageScene s, BaseScene baseScene, float x, float y, TextureRegion texture) {
       super(baseScene, 561.0F, 360.0F, texture);
       this.owner = s;
    }

    public final void onClick() {
        this.owner.playSound("click");
        ((BattleScene2) this.owner.getScene("SingleScene")).setStage(9);
        this.owner.changeScene("SingleScene");
    }

}
