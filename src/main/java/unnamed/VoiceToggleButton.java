package unnamed;

/**
 * Shows tile 0 when sound is enabled and tile 1 when it is off. onClick inverts the flag and stores
 * it through setSoundEnabled.
 */
final class VoiceToggleButton extends TiledSprite {
    private boolean voiceOn;
    private TitleScene scene;

    VoiceToggleButton(TitleScene s, BaseScene baseScene, float x, float y, TiledTextureRegion texture) {
        super(baseScene, 426.0F, 340.0F, texture);
        this.scene = s;
    }

    public final void onInit() {
        this.voiceOn = this.scene.isSoundEnabled();
        if(this.voiceOn) {
            this.setCurrentTileIndex(0);
        } else {
            this.setCurrentTileIndex(1);
        }

    }

    public final void onClick() {
        this.voiceOn = !this.voiceOn;
        this.scene.setSoundEnabled(this.voiceOn);
        if(this.voiceOn) {
            this.setCurrentTileIndex(0);
        } else {
            this.setCurrentTileIndex(1);
        }

    }

}
