/*
 * Stage-select button fixed at (160, 185). It plays "click", calls setStage(3) on "SingleScene" as
 * a BattleScene2, then changes to it, so the stage is set before that scene's onEnter.
 */
package unnamed;

final class StageSelectButton3 extends ClickableSprite {
    private StageScene owner;

    StageSelectButton3(StageScene s, BaseScene baseScene, float x, float y, TextureRegion texture) {
       super(baseScene, 160.0F, 185.0F, texture);
       this.owner = s;
    }

    public final void onClick() {
        this.owner.playSound("click");
        ((BattleScene2) this.owner.getScene("SingleScene")).setStage(3);
        this.owner.changeScene("SingleScene");
    }

}
