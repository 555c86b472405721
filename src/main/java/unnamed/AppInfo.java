package unnamed;

/**
 * Holds the name, link and image of a shared info entry, with an accessor preset to the info page.
 */
public final class AppInfo
{
	public WebAccessor infoAccessor;

	public String link;
	public TextureRegion image;

	public String name;
	
	public static AppInfo instance;
	
	public AppInfo() {
		infoAccessor = new WebAccessor("http://server.example/info/info.html");
	}
	
}
