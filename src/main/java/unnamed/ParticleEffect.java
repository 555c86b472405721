/*
 * Builds a ParticleSprite from an EmitterConfig by choosing the emission shape and adding the
 * config's modifiers and a life modifier. It then turns spawning on or off and later releases the
 * sprite. Every release goes through startEffect, which queues a ReleaseRunnable on the activity's
 * update thread; finish and fadeOut reach it directly or after a timed delay. attachTo must run
 * before any release, because startEffect reads the stored scene.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

/**
 * Facade class. Holds real particle sprite.
 */
public final class ParticleEffect {

	ParticleSprite sprite;
	private BaseScene scene;
	private float lifeLimit = -1.0f;
	
	public ParticleEffect(EmitterConfig config) {
		
		switch (config.shape) {

		case POINT:
			PointShape point = new PointShape(config.originX, config.originY);
			sprite = new ParticleSprite(point, config.columns, config.rows, config.frameIndex, config.region);
			break;
		case CIRCLE:
			CircleShape circle = new CircleShape(config.originX, config.originY, 0.0f);
			sprite = new ParticleSprite(circle, config.columns, config.rows, config.frameIndex, config.region);
			break;
		case CIRCLE_OUTLINE:
			CircleOutlineShape circleOutline = new CircleOutlineShape(config.originX, config.originY, 0.0f);
			sprite = new ParticleSprite(circleOutline, config.columns, config.rows, config.frameIndex, config.region);
			break;
		case RECTANGLE:
			RectangleShape rect = new RectangleShape(config.originX, config.originY, config.shapeWidth,
					config.shapeHeight);
			sprite = new ParticleSprite(rect, config.columns, config.rows, config.frameIndex, config.region);
			break;
		case RECTANGLE_OUTLINE:
			RectangleOutlineShape rectOutline = new RectangleOutlineShape(config.originX, config.originY,
					config.shapeWidth, config.shapeHeight);
			sprite = new ParticleSprite(rectOutline, config.columns, config.rows, config.frameIndex, config.region);
			break;
		default:
			break;
		}
		
		sprite.setBlendFunction(config.blendSrc, config.blendDst);
		
		if (config.scaleRange != null) {
			sprite.addModifier(config.scaleRange);
		}
		if (config.alphaRange != null) {
			sprite.addModifier(config.alphaRange);
		}
		if (config.rotationRange != null) {
			sprite.addModifier(config.rotationRange);
		}
		if (config.colorRange != null) {
			sprite.addModifier(config.colorRange);
		}
		if (config.sizeRange != null) {
			sprite.addModifier(config.sizeRange);
		}
		
		// A negative lifeMin (the config default is -1) means infinite life and leaves lifeLimit
		// at -1. If lifeMin is greater than lifeMax, the single-value LifeModifier uses lifeMin;
		// otherwise the two-value form is used and lifeLimit is lifeMax. For example, lifeMin 1
		// and lifeMax 3 give lifeLimit 3.
		if (config.lifeMin < 0) {
			sprite.addModifier(new InfiniteLifeModifier(YoActivity.camera));
		} else if (config.lifeMin > config.lifeMax) {
			sprite.addModifier(new LifeModifier(config.lifeMin));
			lifeLimit = config.lifeMin;
		} else {
			sprite.addModifier(new LifeModifier(config.lifeMin, config.lifeMax));
			lifeLimit = config.lifeMax;
		}
		
		
	}

	public void pause() {
		sprite.setSpawnEnabled(false);
	}

	public void setTint(float cR, float cG, float cB, float cA) {
		sprite.addModifier(new ColorModifier(1.0f, 0.0f, 0.1f, 0.6f));
	}


	public void fadeOut(float duration, boolean loop) {
		
		// A non-looping fade turns spawning back on first; the FadeOutTask turns it off again once
		// duration has passed.
		if (loop == false) {
			resume();
		}
		
		// The same duration is the delay before spawning stops and, when looping, also the wait
		// before release.
		new FadeOutTask(this, duration, loop, duration).schedule();
		
	}
	
	public void attachTo(EntityLayer layer, BaseScene scene) {
		layer.attachChild(sprite);
		this.scene = scene;
	}
	
	public void resume() {
		sprite.setSpawnEnabled(true);
	}

	void startEffect() {
		scene.getActivity().runOnUpdateThread(new ReleaseRunnable(this));
	}

	public void finish() {
		// With a finite life, spawning stops and release waits lifeLimit so that particles already
		// alive can live out their life; with infinite life the sprite is released at once.
		if (lifeLimit >= 0.0f) {
			
			if (sprite != null){
				sprite.setSpawnEnabled(false);
			}
			
			new ScheduledStartTask(this, lifeLimit).schedule();
		} else {
			startEffect();
		}
		
	}
}
