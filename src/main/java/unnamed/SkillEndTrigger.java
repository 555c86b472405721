/*
 * Full-screen 800x480 tap target; a tap exits only once finished is set, and clearing the flag
 * first keeps SkillEndTimer from repeating the exit.
 */
package unnamed;

final class SkillEndTrigger extends ClickableSprite {

	private SkillScene scene;

	SkillEndTrigger(SkillScene SkillScene,Scene eng ,float s_x, float s_y, float s_width, float s_height,
			TextureRegion a) {
		super(eng ,0, 0, 800, 480,a );
		this.scene = SkillScene;

	}

	@Override
	public final void onClick(){

		if (scene.finished){
			scene.finished = false;
			scene.hide();
			 SaveData.getInstance().scene.endSkill();
		}
	}
}
