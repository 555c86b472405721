/*
 * Title-screen button fixed at (340, 407). It plays "click", then asks the activity through
 * BaseScene.openUrl to open a fixed web page.
 */
package unnamed;

final class FacebookButton extends ClickableSprite {
    private TitleScene owner;

    FacebookButton(TitleScene s, BaseScene baseScene, float x, float y, TextureRegion texture) {
        super(baseScene, 340.0F, 407.0F, texture);
        this.owner = s;
    }

    public final void onClick() {
        this.owner.playSound("click");
        this.owner.openUrl("http://www.facebook.com/pages/ExampleGames/100000000000000?ref=stream");
    }

}
