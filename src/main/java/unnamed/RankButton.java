/*
 * Title-screen button fixed at (500, 250). It plays "click" and switches to the scene registered
 * as "RankSpeedScene".
 */
package unnamed;

final class RankButton extends ClickableSprite {
    private TitleScene owner;

    RankButton(TitleScene s, BaseScene baseScene, float x, float y, TextureRegion texture) {
       super(baseScene, 500.0F, 250.0F, texture);
       this.owner = s;
    }

    public final void onClick() {
       this.owner.playSound("click");
       this.owner.changeScene("RankSpeedScene");
    }

}
