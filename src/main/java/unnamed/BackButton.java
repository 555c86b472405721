package unnamed;

/**
 * Returns to TitleScene like the Back key handler, but plays "click" instead of "SeClick".
 */
final class BackButton extends ClickableSprite {
    private StageScene owner;

    BackButton(StageScene s, BaseScene baseScene, float x, float y, TextureRegion texture) {
       super(baseScene, 5.0F, 420.0F, texture);
       this.owner = s;
    }

    public final void onClick() {
        this.owner.playSound("click");
        this.owner.changeScene("TitleScene");
    }

}
