/*
 * Parses a "name!link" reply into the shared AppInfo, then downloads the info image with width 256
 * and height 128 into the "Share" folder as img.png. ImageSaveCallback receives this grabber and
 * the InfoListener to finish the load. Any error is only logged.
 */
package unnamed;

import android.util.Log;

public final class InfoGrabber 
implements MessageListener
{
	public final AppInfo info;
	private final InfoListener listener;
	
	public InfoGrabber(AppInfo info, InfoListener listener)
	{
		this.info = info;
		this.listener = listener;
	}

	@Override
	public final void onResult(String r) {
		try {
			// For example, "Game!page" gives name "Game" and link "page"; fields after the second
			// are ignored, and a reply without '!' throws on split[1].
			String[] split = r.split("!");

			int i_n = 0;
			int i_l = 1;
			
			info.name = split[i_n];
			info.link = split[i_l];
			
			ImageLoadParams params = ImageLoadParams.create();
			String folder = "Share";
			// folder is a constant, so the path is always "Share/".
			if (folder.equals("")) {
				params.path = "";
			} else {
				params.path = folder + "/";
			}
			params.width = 256;
			params.height = 128;
			
			ImageSaveCallback saveCallback = new ImageSaveCallback(this, listener);
			ImageCallback2 callback = new ImageCallback2(params, "img.png", saveCallback);
			ImageDownloader downloader = new ImageDownloader(params, "http://server.example/info/img.jpg", callback);
			downloader.start();
		} catch (Exception e) {
			Log.e("YoInfoGrabber", e.getMessage());
		}
	}
}
