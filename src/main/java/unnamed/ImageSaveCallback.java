package unnamed;

import com.welmelor.lib.YoActivity;

import java.io.File;

/**
 * Loads the saved image as a texture region, keeps it in the grabber's info and hands the info on
 * to the listener.
 */
public final class ImageSaveCallback 
implements MessageListener
{
	private final InfoGrabber grabber;
	private final InfoListener listener;

	public ImageSaveCallback(InfoGrabber grabber, InfoListener listener)
	{
		this.grabber = grabber;
		this.listener = listener;
	}

	@Override
	public final void onResult(String path) {
		Texture texture = new Texture(256, 256, TextureOptions.DEFAULT);
		grabber.info.image = TextureFactory.createFromFile(texture, new File(path), 0, 0);
		YoActivity.engine.getTextureManager().loadTexture(texture);
		listener.onInfoLoaded(grabber.info.name, grabber.info.link, grabber.info.image);
	}
}
