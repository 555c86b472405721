/*
 * Title-screen button fixed at (500, 410). It plays "click" and switches to the scene registered
 * as "ShopScene".
 */
package unnamed;

final class ShopButton extends ClickableSprite {
    private TitleScene owner;

    ShopButton(TitleScene s, BaseScene baseScene, float x, float y, TextureRegion texture) {
       super(baseScene, 500.0F, 410.0F, texture);
       this.owner = s;
    }

    public final void onClick() {
        this.owner.playSound("click");
        this.owner.changeScene("ShopScene");
    }

}
