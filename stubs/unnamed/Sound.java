// Stand-in for the engine's sound effect, played through Android's SoundPool.
package unnamed;

import android.media.SoundPool;

public class Sound {
	private final SoundPool pool;
	private final int id;
	private final boolean loop;

	public Sound(SoundPool pool, int id, boolean loop) {
		this.pool = pool;
		this.id = id;
		this.loop = loop;
	}

	public void play() {
		pool.play(id, 1, 1, 1, loop ? -1 : 0, 1);
	}
}
