/*
 * A UI-thread task that attaches the logo sprite of the handler's scene back onto that scene's
 * entity layer.
 */
package unnamed;

final class ShowLogoRunnable implements Runnable {

	private LogoUpdateHandler handler;

	ShowLogoRunnable(final LogoUpdateHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		handler.logoScene.entities.attachChild(handler.logoScene.logoSprite);
	}
}
