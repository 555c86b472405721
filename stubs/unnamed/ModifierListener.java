// Stand-in for the engine's modifier listener: told when a modifier starts and when it has finished.
package unnamed;

public interface ModifierListener {
	void onModifierStarted(EntityModifier modifier, Object item);

	void onModifierFinished(EntityModifier modifier, Object item);
}
