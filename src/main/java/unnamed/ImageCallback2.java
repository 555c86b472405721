package unnamed;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps a downloaded image at the given size in the game's storage, beside the saves, under the
 * given folder and file name, then tells the save callback the file's path.
 */
public final class ImageCallback2 
implements ImageCallback
{
	private final ImageLoadParams params;
	private final String fileName;
	private final MessageListener saveCallback;

	public ImageCallback2(ImageLoadParams params, String fileName, ImageSaveCallback saveCallback)
	{
		this.params = params;
		this.fileName = fileName;
		this.saveCallback = saveCallback;
	}

	@Override
	public final void onResult(Object url, Object image) {
		Bitmap bitmap = Bitmap.createScaledBitmap((Bitmap) image, params.width, params.height, true);
		File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.welmelor/"
				+ SaveFileManager.getInstance().getBaseName() + "/" + params.path);
		dir.mkdirs();
		File file = new File(dir, fileName);
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
			saveCallback.onResult(file.getPath());
		} catch (IOException e) {
			Log.e("YoImageCallback", "" + e.getMessage());
		}
	}
}
