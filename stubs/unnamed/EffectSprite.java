// Stand-in for the engine's animated tiled sprite: frames advance with the update loop; the game's
// network threads may start and stop an animation while the loop steps it, so both share one lock.
package unnamed;

public class EffectSprite extends Sprite {
	private long[] frameMs;
	private int[] frames;
	private int loops;
	private int step;
	private float stepTime;

	public EffectSprite(float x, float y, TiledTextureRegion region) {
		super(x, y, region.getTileWidth(), region.getTileHeight(), region);
	}

	private TiledTextureRegion tiles() { return (TiledTextureRegion) region; }

	/** Plays tiles first..last, each for its time; loops -1 is forever. */
	public void animate(long[] frameMs, int first, int last, int loops) {
		int[] f = new int[last - first + 1];
		for (int i = 0; i < f.length; i++) f[i] = first + i;
		vibrate(frameMs, f, loops, null);
	}

	public void animate(long frameMs, boolean loop) {
		int n = tiles().getTileCount();
		long[] ms = new long[n];
		java.util.Arrays.fill(ms, frameMs);
		animate(ms, 0, n - 1, loop ? -1 : 0);
	}

	/** Plays the given tiles in order; loops counts the repeats after the first pass, -1 forever. */
	public synchronized void vibrate(long[] frameMs, int[] frames, int loops, Object listener) {
		this.frameMs = frameMs;
		this.frames = frames;
		this.loops = loops;
		this.step = 0;
		this.stepTime = 0;
		tiles().setCurrentTileIndex(frames[0]);
	}

	public synchronized void stopAnimation() { frames = null; }

	public synchronized void setFrame(int tile) {
		stopAnimation();
		tiles().setCurrentTileIndex(tile);
	}

	public void setIndex(int tile) { setFrame(tile); }
	public void setValue(int tile) { setFrame(tile); }

	@Override
	public void onUpdate(float seconds) {
		synchronized (this) {
			if (frames != null) {
				stepTime += seconds * 1000;
				while (frames != null && stepTime >= frameMs[step % frameMs.length]) {
					stepTime -= frameMs[step % frameMs.length];
					step++;
					if (step >= frames.length) {
						if (loops == 0) {
							frames = null;
							break;
						}
						if (loops > 0) loops--;
						step = 0;
					}
					tiles().setCurrentTileIndex(frames[step]);
				}
			}
		}
		super.onUpdate(seconds);
	}

	@Override
	protected String describe() {
		return super.describe() + " tile " + tiles().getCurrentTileIndex();
	}
}
