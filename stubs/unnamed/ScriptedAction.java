// Stand-in for the engine's delayed callback: a() runs it when its task fires.
package unnamed;

public class ScriptedAction {
	public TimedTask task;

	public void a() {
		run();
	}

	public void run() {
		execute();
	}

	public void execute() {
	}

	/** Ends the action: its one-shot task is cancelled. */
	public void finish() {
		if (task != null) task.cancel(true);
	}

	public void b() {
		finish();
	}
}
