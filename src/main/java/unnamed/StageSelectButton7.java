/*
 * Stage-select button fixed at (411, 8). It plays "click", calls setStage(7) on "SingleScene" as a
 * BattleScene2, then changes to it, so the stage is set before that scene's onEnter.
 */
package unnamed;

final class StageSelectButton7 extends ClickableSprite {
    private StageScene owner;

    StageSelectButton7(StageScene s, BaseScene baseScene, float x, float y, TextureRegion texture) {
       super(baseScene, 411.0F, 8.0F, texture);
       this.owner = s;
    }

    public final void onClick() {
        this.owner.playSound("click");
        ((BattleScene2) this.owner.getScene("SingleScene")).setStage(7);
        this.owner.changeScene("SingleScene");
    }

}
