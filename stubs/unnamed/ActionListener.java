// Stand-in for the engine's modifier listener: told when a modifier starts and when it has finished.
package unnamed;

public interface ActionListener {
	void onModifierStarted(EventSource modifier, Object item);

	void onModifierFinished(EventSource modifier, Object item);
}
