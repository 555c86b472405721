/*
 * Keeps a singleton map of strings saved to a file in an app folder on external storage. Each
 * entry is written as one line: key and value joined by a colon, then XOR-encoded with a key built
 * from the first Google account name. Loading decodes each line and splits it back into key and
 * value. The constructor loads the file once, and every saveValue call rewrites the whole file
 * from the map.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Environment;
import android.util.Log;

import com.welmelor.lib.YoActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public final class SaveManager {
	
	HashMap values = new HashMap();
	
	private String extension = ".sav";
	/**
	 * Set by deriveKey; it is left unchanged when no Google account is found.
	 */
	private String key = "";
	private String folder = SaveFileManager.getInstance().getBaseName();
	private String fileName = "savelist" + extension;
	
	private SaveManager() {
		load();
	}

	private static SaveManager instance;

	public static SaveManager getInstance() {
		if (instance == null) {
			instance = new SaveManager();
		}
		return instance;
	}
	
	private void loadFrom(BufferedReader buffer) {
		
		try {
			String readString;
			String output;
			String[] tokens;

			while ((readString = buffer.readLine()) != null) {
				output = AdUtils.xorDecode(readString, key);
				// A line with more than one colon gives more than two tokens and is skipped, so
				// keys and values must not contain colons. An empty value gives one token, because
				// split drops trailing empty strings, and it is restored as "".
				tokens = output.split(":");

				if (tokens.length == 2) { // Split success
					values.put(new String(tokens[0]), tokens[1]);
				} else if (tokens.length == 1) { // No value, just key
					values.put(new String(tokens[0]), "");
				}

			}
		} catch (Exception e) {
			Log.e(fileName, "[Exception] : " + e.getMessage());
		}
	}
	
	/**
	 * Tries to derive a key from user accounts.
	 * @return the derived key.
	 */
	private String deriveKey() {
		AccountManager accountManager = AccountManager.get(YoActivity.instance);
		Account[] accounts = accountManager.getAccountsByType("com.google");
		if (accounts.length > 0) {
			String account = accounts[0].name; // Name is in email format
			String[] split = account.split("@");
			String name = split[0];
			key = split[0];
			key = new StringBuffer(key).reverse().toString();
			// The two chars are summed as numbers before being appended
			key += name.charAt(0) + name.charAt(name.length() - 1);
			key += AdUtils.xorEncode(name, "SALT_PLACEHOLDER");
		}
		return key;
	}

	private String serialize() {
		StringBuffer save = new StringBuffer();
		String tempObfusc;
		Entry<String, String> entry;

		Iterator<Entry<String, String>> iterator = values.entrySet().iterator();
		while (iterator.hasNext()) {
			entry = iterator.next();
			tempObfusc = entry.getKey() + ":" + entry.getValue();
			tempObfusc = AdUtils.xorEncodeToCodes(tempObfusc, key);
			// The newline after each entry lets readLine in loadFrom read back one entry per line.
			save.append(tempObfusc + "\n");
		}

		return save.toString();
	}

	/**
	 * Load from file to memory.
	 * @return null when the external storage is removed
	 */
	private SaveManager load() {

		deriveKey();

		try {
			BufferedReader buffer = null;

			// Only the "removed" state counts as missing storage; any other state goes on to the
			// folder and file checks.
			if (Environment.getExternalStorageState().equals("removed") == true) {
				Log.e(fileName, "No SD card avaliable");
				return null;
			} else {
				// Assume sd card exist.

				File root = Environment.getExternalStorageDirectory();
				String pathname = root.getPath() + "/Android/data/com.samplegames/" + folder;
				File storageDir = new File(pathname);
				if (!storageDir.exists()) {
					Log.e(fileName, "Path does not exist");
					// With no folder the map stays empty; saveValue creates the folder with mkdirs
					// on the first write.
					return this;
				}

				FileReader inFile = new FileReader(pathname + "/" + fileName);
				// Create the reader
				buffer = new BufferedReader(inFile);

				loadFrom(buffer);
				inFile.close();
			}
		} catch (FileNotFoundException e) {
			Log.e(fileName, "[Exception] : " + e.getMessage());
		} catch (IOException ioe) {
			Log.e(fileName, "[Exception] : " + ioe.getMessage());
		} catch (Exception e) {
			Log.e(fileName, "[Exception] : " + e.getMessage());
		}
		return this;
	}
	
	/**
	 * Saves the value into memory and writes to files.
	 */
	public void saveValue(String key, String value) {
		
		// The map is updated first, so the new value stays in memory even if the write below is
		// skipped or fails.
		values.put(key, value);

		deriveKey();

		FileWriter fw = null;
		try {
			if (Environment.getExternalStorageState().equals("removed") == true) {
				return;
			}

			File root = Environment.getExternalStorageDirectory();
			String pathname = root.getPath() + "/Android/data/com.samplegames/" + folder;
			File storageDir = new File(pathname);
			if (!storageDir.exists()) {
				storageDir.mkdirs();
			}
			// The whole map is serialized again on every call, so the file holds every entry and
			// not only the new one.
			fw = new FileWriter(pathname + "/" + fileName, false); // overwrite

			// Write string to file
			fw.write(new StringBuffer().append(serialize()).toString());
			fw.close();

		} catch (Exception e) {
			Log.e(fileName, "[Exception] : " + e.getMessage());
		} finally {
			try {
				if (fw != null) fw.close();
			} catch (IOException e) {
			}
		}
		
	}
}
