// Stand-in for the engine's music track, played through Android's MediaPlayer.
package unnamed;

import android.media.MediaPlayer;

public class Music {
	private final MediaPlayer player;
	private float volume = 1;

	public Music(MediaPlayer player) {
		this.player = player;
	}

	public void play() {
		player.setLooping(true);
		player.start();
	}

	public void stop() {
		if (player.isPlaying()) player.pause();
		player.seekTo(0);
	}

	public boolean isPlaying() { return player.isPlaying(); }
	public float getVolume() { return volume; }

	public void setVolume(float volume) {
		this.volume = volume;
		player.setVolume(volume, volume);
	}
}
