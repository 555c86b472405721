/*
 * Title-screen button fixed at (420, 407). It plays "click", then finishes the activity through
 * exitGame.
 */
package unnamed;

final class RateButton extends ClickableSprite {
    private TitleScene owner;

    RateButton(TitleScene s, BaseScene baseScene, float x, float y, TextureRegion texture) {
        super(baseScene, 420.0F, 407.0F, texture);
        this.owner = s;
    }

    public final void onClick() {
        this.owner.playSound("click");
        this.owner.exitGame();
    }

}
