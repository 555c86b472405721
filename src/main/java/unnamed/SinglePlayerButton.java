/*
 * Title-screen button fixed at (500, 10). It plays "click" and switches to "StageScene", the
 * stage-select screen.
 */
package unnamed;

final class SinglePlayerButton extends ClickableSprite {
    private TitleScene owner;

    SinglePlayerButton(TitleScene s, BaseScene baseScene, float x, float y, TextureRegion texture) {
       super(baseScene, 500.0F, 10.0F, texture);
       this.owner = s;
    }

    public final void onClick() {
        this.owner.playSound("click");
        this.owner.changeScene("StageScene");
    }

}
