/*
 * Gathers device and location data for ad requests. loadDeviceInfo fills deviceKey and osVersion
 * here and writes timezone, language, country and network operator parts into the shared AdParams
 * object. The device key comes from a key file on external storage, then from a newly written
 * random key, then from a hash of system identifiers. setLocation or setCoordinates store
 * coordinates, and getLocationString formats them. resolveAddress turns them into a slash-joined
 * address that getAddress returns, so it needs coordinates set first.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public class AdHubManager {

	public CommaList listener = null;
	
	public String userAgent = "";
	
	public String hubKey;
	public String packageName = "";
	public String osVersion = "";
	public String deviceKey = "";

	/**
	 * Created by the first setLocation or setCoordinates call; while it is null, getLocationString
	 * and getAddress return empty strings.
	 */
	private LocationHolder location = null;
	/**
	 * Created in the constructor and filled by loadDeviceInfo, which stores the timezone in type,
	 * the language in format, the country in url and the operator code parts in userAgent and
	 * hostName.
	 */
	public AdParams deviceInfo = null;	// Device specific
	public AdConfig config = null;
	
	public AdHubManager() {
		deviceInfo = new AdParams(this);
	}

	private void setDeviceKey(String deviceKey) {
		this.deviceKey = deviceKey.trim();
	}

	/**
	 * Creates mountDest/adhub if needed and writes the key into adhubk.db there as UTF-8,
	 * replacing any older file. Returns false if the directory cannot be made or any write step
	 * throws. Closing the BufferedWriter is what flushes the key into the file.
	 */
	private static boolean writeKeyFile(String mountDest, String key) {
		boolean result = true;
		File dir = new File(mountDest + "/adhub");
		if (!dir.isDirectory()) {
			result = dir.mkdirs();
		}

		if (result) {
			String path = mountDest + "/adhub/adhubk.db";
			FileOutputStream fos = null;
			Writer writer = null;
			try {
				fos = new FileOutputStream(path);
				writer = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
				writer.write(key);

			} catch (FileNotFoundException fnfe) {
				result = false;

			} catch (UnsupportedEncodingException uee) {
				result = false;

			} catch (IOException ioe) {
				result = false;

			} finally {
				if (writer != null) {
					try {
						writer.close();
					}
					catch (IOException ioe)
					{
					}
				}

				if (fos != null) {
					try {
						fos.close();
					} catch (IOException ioe) {
					}
				}
			}
		}
		return result;
	}

	/**
	 * Returns the MD5 of the UTF-8 bytes as 32 uppercase hex digits, or "-" if hashing throws.
	 * Each of the 16 digest bytes is masked with 0xff so it reads as 0 to 255, then padded to two
	 * digits. For example, byte 10 gives "a", padded to "0a" and upper-cased to "0A", and byte -1
	 * gives "ff".
	 */
	private static String md5Hex(String str) {
		StringBuffer buffer = new StringBuffer();
		String result = "-";
		byte[] digestBytes;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			digestBytes = md.digest(str.getBytes("UTF-8"));

			for (int i = 0; i < digestBytes.length; i++) {
				String num = Integer.toHexString(digestBytes[i] & 0xff);
				int size = num.length();
				switch(size) {
					case 0 :
						num = "00";
						break;
					case 1 :
						num = "0" + num;
						break;
					default:
						if (size > 2) { num = num.substring(0, 2); }
						break;
				}
				buffer.append(num);
			}
			result = buffer.toString().toUpperCase();
		} catch(Exception exception) { 
			// MD5이 생성될 수 없는 예외적인 상황이므로, 고정값으로 "-"(하이픈)을 둔다.
		}
		return result;
	}

	/**
	 * Draws 16 characters from the 31-entry array with a Random seeded from the current time. The
	 * result is only fed to md5Hex, so the stored key is 32 hex digits.
	 */
	private static String generateRandomKey() {
		Random random = new Random();
		random.setSeed(Calendar.getInstance().getTimeInMillis());
		String[] and_wanty = {"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","s","t","u",
		  "v","w","x","y","z","9","1","2","3","5","8"};
		final int and_wanty_size = and_wanty.length;
		StringBuffer buffer = new StringBuffer();
		for (int ix = 0; ix < 16; ix++) {
			final int rand = random.nextInt(and_wanty_size);
			buffer.append(and_wanty[rand]);
		}
		return buffer.toString();
	}

	/**
	 * Joins latitude, longitude and altitude with commas using Double.toString. For example,
	 * setLocation(37.5, 127.0, 0.0) stores altitude as NaN, giving "37.5,127.0,NaN". The result is
	 * empty when no location exists or either coordinate is still NaN.
	 */
	public final String getLocationString() {
		String result;
		if (this.location == null) {
			result = "";
		}
		else {
			LocationHolder location = this.location;
			if (!Double.isNaN(location.latitude) && !Double.isNaN(location.longitude)) {
				StringBuilder builder = new StringBuilder();
				builder.append(Double.toString(location.latitude)).append(",");
				builder.append(Double.toString(location.longitude)).append(",");
				result = builder.append(Double.toString(location.altitude)).toString();
			}
			else {
				result = "";
			}
		}
		return result;
	}

	/**
	 * LocationHolder ignores a latitude outside -90..90 or a longitude outside -180..180 and keeps
	 * the previous value, which is NaN on a fresh holder.
	 */
	public final void setLocation(double latitude, double longitude, double altitude) {
		if (this.location == null) {
			this.location = new LocationHolder();
		}
		this.location.setLocation(latitude, longitude, altitude);
	}

	/**
	 * Calls the Geocoder synchronously, so this can block while the lookup runs. The Geocoder is
	 * created once with an English locale and reused. The first result's country, admin area,
	 * thoroughfare and postal code are joined with "/" and nulls are skipped, so with no admin
	 * area you get "Country/Street/Postcode". On an IOException or an empty result the previous
	 * address is kept.
	 */
	public final void resolveAddress(Context context) {
		if (this.location != null) {
			LocationHolder location = this.location;
			if (!Double.isNaN(location.latitude) && !Double.isNaN(location.longitude)) {
				if (location.geocoder == null) {
					location.geocoder = new Geocoder(context, Locale.ENGLISH);
				}
				StringBuilder builder = new StringBuilder();
				try {
					List<Address> addresses = location.geocoder.getFromLocation(location.latitude, location.longitude, 1);
					if (addresses != null && !addresses.isEmpty()) {
						Address address = addresses.get(0);
						String countryName = address.getCountryName();
						if (countryName != null) {
							builder.append(countryName);
						}
						String adminArea = address.getAdminArea();
						if (adminArea != null) {
							if (builder.length() > 0) {
								builder.append("/");
							}
							builder.append(adminArea);
						}
						String thoroughfare = address.getThoroughfare();
						if (thoroughfare != null) {
							if (builder.length() > 0) {
								builder.append("/");
							}
							builder.append(thoroughfare);
						}
						String postalCode = address.getPostalCode();
						if (postalCode != null) {
							if (builder.length() > 0) {
								builder.append("/");
							}
							builder.append(postalCode);
						}
						location.address = builder.toString();
					}
				} catch (IOException ioe) {
				}
			}
			else {
				Log.e("SamsungAdHub", "first of all, set a Location.");
			}
		}
	}

	/**
	 * Unboxing throws NullPointerException if either argument is null; unlike setLocation, this
	 * leaves altitude as it was.
	 */
	public final void setCoordinates(Double latitude, Double longitude) {
		if (this.location == null) {
			this.location = new LocationHolder();
		}
		this.location.setCoordinates(latitude.doubleValue(), longitude.doubleValue());
	}

	public final String getHubKey() {
		return (hubKey == null)? "" : hubKey;
	}

	/**
	 * Sets the device key first, then the OS version, timezone, language, country and network
	 * operator fields. Most missing values become "-".
	 */
	public final void loadDeviceInfo(Context context) {
		// Device Key
		FileInputStream fis = null;
		InputStreamReader reader = null;
		BufferedReader br = null;
		boolean readIDFile = false;
		try {
			// The key file is only tried when external storage is mounted or shared; otherwise
			// readIDFile stays false and the fallback below supplies the key.
			String externalStorageState = Environment.getExternalStorageState();
			if (externalStorageState.equals(Environment.MEDIA_MOUNTED) || externalStorageState
			  .equalsIgnoreCase("shared")) {
				String mountDest = Environment.getExternalStorageDirectory().getAbsolutePath();
				StringBuffer buffer = new StringBuffer(mountDest);
				buffer.append("/adhub/adhubk.db");
				File file = new File(buffer.toString());
				if (file != null && file.exists() && file.isFile()) {
					 try {
						fis = new FileInputStream(file);
						reader = new InputStreamReader(fis, "UTF-8");
						br = new BufferedReader(reader);
						// A single read of up to 32 chars, the length of md5Hex output. Unfilled
						// slots stay '\0', which trim removes, so a short file yields a key under
						// 32 chars.
						char[] buf = new char[32];
						br.read(buf);
						String key = new String(buf).trim();
						if (key.length() == 32) {
							setDeviceKey(key);
							readIDFile = true;
						} else {
							if (file != null && file.isFile()) {
								file.delete();
								readIDFile = false;
							}
						}
					} catch (Exception exception) {
						exception.printStackTrace();
						readIDFile = false;
					}
					finally {
						if (br != null) {
							try {
								br.close();
							} catch(IOException ioe) {

							}
						}
						if (fis != null) {
							try {
								fis.close();
							} catch(IOException ioe) {

							}
						}
					}
				}
				else {   // file == null || !file.exists() || !file.isFile()
					// When no key file exists, a new random key is hashed and written, and it is
					// only used if the write succeeds.
					String key = md5Hex(generateRandomKey());
					if (writeKeyFile(mountDest, key)) {
						setDeviceKey(key);
						readIDFile = true;
					}
					else {
						readIDFile = false;
					}
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			readIDFile = false;
		}

		// The fallback is the MD5 of Build.DEVICE, ANDROID_ID, Build.MODEL and Build.MANUFACTURER
		// joined in that order, so it repeats while those values stay the same. It is "-" when
		// ANDROID_ID is null or empty.
		if (!readIDFile) {
			String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (androidId != null && !"".equalsIgnoreCase(androidId)) {
				StringBuffer buffer = new StringBuffer(Build.DEVICE);
				buffer.append(androidId).append(Build.MODEL);
				buffer.append(Build.MANUFACTURER);
				setDeviceKey(md5Hex(buffer.toString()));
			}
			else {
				setDeviceKey("-");
			}
		}

		// OS Version
		if (Build.VERSION.RELEASE != null && !"".equalsIgnoreCase(Build.VERSION.RELEASE)) {
			osVersion = Build.VERSION.RELEASE;
		}
		else {   // Build.VERSION.RELEASE == null || "".equalsIgnoreCase(Build.VERSION.RELEASE)
			osVersion = "-";
		}

		// AdParams.type: Timezone
		TimeZone timezone = TimeZone.getDefault();
		String timezoneId = timezone.getID();
		if (timezoneId != null && !"".equalsIgnoreCase(timezoneId)) {
			deviceInfo.type = timezone.getID();
		}
		else {   // timezoneId == null || "".equalsIgnoreCase(timezoneId)
			deviceInfo.type = "-";
		}

		// Localed: AdParams.format
		Locale locale = Locale.getDefault();
		String localedLang = locale.getISO3Language();
		if (localedLang != null && !"".equalsIgnoreCase(localedLang)) {
			deviceInfo.format = localedLang.toLowerCase();
		}
		else {
			deviceInfo.format = "-";
		}

		// AdParams.url: NetworkCountryIso or Localed Country
		String networkCountryIso;
		// When tManager is null, the locale's country is used here and the operator step below is
		// skipped, leaving userAgent and hostName as they were.
		TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tManager != null) {
			networkCountryIso = tManager.getNetworkCountryIso();
		}
		else {
			networkCountryIso = locale.getCountry();
		}

		if (networkCountryIso != null && !"".equalsIgnoreCase(networkCountryIso)) {
			deviceInfo.url = networkCountryIso.toLowerCase();
		}
		else {
			String localedCountry = locale.getCountry();
			if (localedCountry != null && !"".equalsIgnoreCase(localedCountry)) {
				deviceInfo.url = localedCountry.toLowerCase();
			}
			else {
				deviceInfo.url = "-";
			}
		}

		// AdParams.userAgent/hostName: mcc/mnc
		if (tManager != null) {
			String networkOperator = tManager.getNetworkOperator();
			// The operator string is split after three chars. For example, "310260" puts "310" in
			// userAgent and "260" in hostName. A string shorter than three chars throws
			// IndexOutOfBoundsException, and both fields are cleared.
			if (networkOperator != null && !"".equalsIgnoreCase(networkOperator) && !"00000"
			  .equalsIgnoreCase(networkOperator)) {
				try {
					String mcc = networkOperator.substring(0, 3);
					String mnc = networkOperator.substring(3);
					if (mcc != null && !"".equalsIgnoreCase(mcc)) {
						deviceInfo.userAgent = mcc;
					}

					if (mnc != null && !"".equalsIgnoreCase(mnc)) {
						deviceInfo.hostName = mnc;
					}
				} catch (IndexOutOfBoundsException ioobe) {
					deviceInfo.userAgent = "";
					deviceInfo.hostName = "";
				}
			}
			else {   // networkOperator == null || "".equalsIgnoreCase(networkOperator) || "00000".equalsIgnoreCase(networkOperator)
				deviceInfo.userAgent = "";
				deviceInfo.hostName = "";
			}
		}
	}

	public final String getAddress() {
		// Returns null when a location exists but resolveAddress has not yet stored an address.
		return this.location == null ? "" : this.location.address;
	}
}
