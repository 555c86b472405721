package unnamed;

/**
 * Receives the loaded info entry's name, link and image.
 */
public interface InfoListener
{
	public void onInfoLoaded(String name, String link, TextureRegion image);
}
