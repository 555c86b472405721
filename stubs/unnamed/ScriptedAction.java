// Stand-in for the engine's delayed callback: run() runs it when its task fires.
package unnamed;

public class ScriptedAction {
	public TimedTask task;

	public void run() {
	}

	/** Ends the action: its one-shot task is cancelled. */
	public void finish() {
		if (task != null) task.cancel(true);
	}
}
