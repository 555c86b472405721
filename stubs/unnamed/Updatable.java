// Stand-in for the engine's update handler: called every tick with the seconds since the last.
package unnamed;

public interface Updatable {
	void onUpdate(float seconds);

	void reset();
}
