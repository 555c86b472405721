/*
 * A grid slot button that, when its title is unlocked, moves the highlight to itself, then updates
 * the scene's selectedIndex and description.
 */
package unnamed;

final class SelectItemButton extends ClickableSprite {

	private ItemSelectScene scene;
	private int index;
	private final int slot;
	
	SelectItemButton(ItemSelectScene scene, BaseScene baseScene, 
						float x, float y, float w, float h, TextureRegion region, int slot) {
		super(baseScene, x, y, 165, 50, region);
		this.scene = scene;
		this.slot = slot;
	}

	@Override
	public final void onClick() {
		// Locked titles ignore clicks, and the previous button is set back to white before this
		// one turns yellow.
		if (scene.progress.getTitleUnlock(index) != 0) {		
			scene.playSound("click");
			scene.buttons.get(scene.selectedIndex).setColor(1.0f, 1.0f, 1.0f);
			this.setColor(1.0f, 0.9f, 0.2f);
			scene.selectedIndex = index;
			scene.descLabel.setText(scene.getDescription(index));
		}
	}

	@Override
	public final void resetIndex() {
		// Clicks read index, which gets the slot number only here.
		index = slot;
	}
}
