package unnamed;

/**
 * Receives the one answer of a network request.
 */
public interface MessageListener {
	void onResult(String message);
}
