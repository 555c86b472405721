package unnamed;

public final class FixedStepUpdater extends Engine
{
	private final long step;
	private long accumulated;
	
	/**
	 * Updates at a fixed step
	 * 
	 * @param engineOptions - EngineOptions
	 * @param fps - Steps to update in a second.
	 */
	public FixedStepUpdater(final EngineOptions engineOptions, final int fps) {
		super(engineOptions);
		this.step = 1000000000 / (long) fps;
	}
	
	public final void update(long dt) {
		accumulated = (accumulated + dt);
		
		long step = this.step;
		while (accumulated >= step) {
			super.update(step);
			accumulated = (accumulated - step);
		}
	}
}
