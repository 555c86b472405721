package unnamed;

/**
 * Told when an action it waits for has happened.
 */
public interface ActionCallback {
	void onAction();
}
