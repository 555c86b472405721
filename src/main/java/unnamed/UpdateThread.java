/*
 * Calls tick on the given Engine in an endless loop on a thread named "UpdateThread". The loop
 * stops only when tick throws InterruptedException, which is logged, and the interrupt flag is set
 * again.
 */
package unnamed;

final class UpdateThread extends Thread 
{
	private Engine updater;
	
	/**
	 * Creates a new UpdateThread
	 * 
	 * @param updater - Engine to update
	 */
	public UpdateThread(Engine updater) {
		super("UpdateThread");
		this.updater = updater;
	}
	
	public final void run() {
		EngineOptions options = this.updater.engineOptions;
		// Priority 0 is Android's default thread priority.
		android.os.Process.setThreadPriority(0);
		
		try {
			while (true) {
				updater.tick();
			}
		} catch (final InterruptedException e) {
			ErrorLogger.log("UpdateThread interrupted. Don't worry - this Exception is most likely expected!", e);
			this.interrupt();
		}
	}
}
