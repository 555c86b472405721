/*
 * Title-screen button at the fixed position (500, 170). It plays "click" and switches to the scene
 * registered as "BtScene".
 */
package unnamed;

final class BluetoothButton extends ClickableSprite {
    private TitleScene owner;

    BluetoothButton(TitleScene s, BaseScene baseScene, float x, float y, TextureRegion texture) {
       super(baseScene, 500.0F, 170.0F, texture);
       this.owner = s;
    }

    public final void onClick() {
       this.owner.playSound("click");
       this.owner.changeScene("BtScene");
    }

}
