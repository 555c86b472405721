/*
 * Title-screen button placed at the given x and y. It plays "click" and switches to
 * "MultiPlayerScene".
 */
package unnamed;

final class MultiPlayerButton extends ClickableSprite {
    private TitleScene owner;

    MultiPlayerButton(TitleScene s, BaseScene baseScene, float x, float y, TextureRegion texture) {
       super(baseScene, x, y, texture);
       this.owner = s;
    }

    public final void onClick() {
        this.owner.playSound("click");
        this.owner.changeScene("MultiPlayerScene");
    }

}
