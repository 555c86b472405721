/*
 * Static helpers grouped in one class: 2D vector geometry, URL and query-string encoding, logging
 * gated by a debug flag, and XOR byte encoding with decimal-code output. It also covers device and
 * network lookups through Android system services, stream copying, SAX attribute reading,
 * texture-region creation, and a DOM parser that fills an AdConfig from an XML ad response. Most
 * methods stand alone: encodeQueryValues calls urlEncodeSafe, readStreamBytes calls copyStream,
 * the typed attribute getters go through getAttributeValue, and parseAdResponse calls
 * parseCreativeUrl for several ad types. Every method is static, and none of them reads the
 * instance fields or uses the empty constructor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.badlogic.gdx.math.Vector2;
import com.google.analytics.tracking.android.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.DatagramSocket;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.anddev.andengine.extension.physics.box2d.util.hull.Vector2Line;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.Attributes;

public class AdUtils {
	AdUtils left;
	AdUtils right;
	int count;
	HullNode bounds;
	int high;
	int low;
	int start;
	int end;
	ArrayList items;

	AdUtils() {
	}
	
	  /**
	   * Sums the absolute x and y differences, so (1,2) and (4,0) give 3 + 2 = 5.
	   */
	  public static float manhattanDistance(Vector2 point1, Vector2 point2)
	  {
	    return Math.abs(point1.x - point2.x) + Math.abs(point1.y - point2.y);
	  }

	  public static boolean isBefore(Vector2 point1, Vector2 point2)
	  {
	    // The sign of the Vector2 cross product decides the order, and a positive value puts
	    // point1 first. When the cross product is exactly zero (collinear points), the point with
	    // the larger lenManhattan() comes first. Equal lengths on a zero cross product give false.
	    float flatDot = point1.cross(point2);
	    return (flatDot > 0.0F) || ((flatDot == 0.0F) && (point1.lenManhattan() > point2.lenManhattan()));
	  }

	  // Cross product of (lineStart -> lineEnd) and (point -> lineEnd); its sign tells the side of the line
	  public static float orientation(Vector2 point, Vector2 lineStart, Vector2 lineEnd) {
	    // Worked example: point (0,0), lineStart (1,0), lineEnd (0,1) gives 1*1 - 0*0 = 1. A point
	    // on the line gives 0, and swapping lineStart and lineEnd flips the sign.
	    return (lineStart.x - point.x) * (lineEnd.y - point.y) - (lineEnd.x - point.x) * (lineStart.y - point.y);
	  }

	  public static float orientation(Vector2 point, Vector2Line line) {
	    // mVertexA is used as the line start and mVertexB as the end, so the side reported depends
	    // on the line's direction.
	    return orientation(point, line.mVertexA, line.mVertexB);
	  }

	  public static boolean isRightOfLine(Vector2 point, Vector2Line line)
	  {
	    // Only a strictly negative orientation counts as right, so collinear points are not right
	    // of the line. The point (0,0) from the example above gives 1 and is therefore not right
	    // of the line from (1,0) to (0,1).
	    return orientation(point, line) < 0.0F;
	  }


	  public static float sumWeights(EntityModifier[] events)
	  {
	    // The sum starts at 1.4E-45F rather than 0, so an empty array returns that value. Weights
	    // are added from the last event to the first, and a null entry throws
	    // NullPointerException.
	    float result = (1.4E-45F);
	    for (int i = events.length - 1; i >= 0; i--) {
	      result += events[i].getWeight();
	    }

	    return result;
	  }

	/**
	 * Get the SDK version. Uses Build.VERSION.SDK but firstly converts it to an
	 * int for ease of comparison.
	 * 
	 * @return an int for the SDK version.
	 */
	public static int getSdkVersion() {
		int version = 0;
		try {
			// Build.VERSION.SDK is a string, so it is parsed here. A non-numeric value is logged
			// and 0 is returned, and 0 compares below any real level.
			version = Integer.parseInt(Build.VERSION.SDK);
		} catch (NumberFormatException ignore) {
			Log.e("Invalid version number: " + Build.VERSION.SDK);
		}
		return version;
	}

	public static String urlEncode(String paramName) {
		try {
			// Every Java platform must support UTF-8, so this catch is not reached in practice. It
			// turns the checked exception into an unchecked AssertionError.
			return URLEncoder.encode(paramName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError("URL encoding failed for: " + paramName);
		}
	}

	public static String urlEncodeSafe(String paramName) {
		// Any failure, including a null argument, returns the literal "INVALID" instead of
		// throwing. For example, "a b&c" encodes to "a+b%26c".
		String ret = "INVALID";
		try {
			ret = URLEncoder.encode(paramName, "UTF-8");
		} catch (Exception ex) {
		}
		return ret;
	}

	/**
	 * URL-encodes every value of a query string, leaving keys and separators
	 * as they are.
	 */
	public static String encodeQueryValues(String paramString) {
		// Example: "a=1 2&b=" becomes "a=1+2&b=". An empty input returns "", and any exception,
		// such as a null input, returns "INVALID".
		try {
			StringBuffer localStringBuffer = new StringBuffer();
			int k = 0;
			while (k < paramString.length()) {
				// Each pass copies the text from k up to and including the next '=' verbatim. It
				// then encodes the value up to the next '&' or the end. That '&' starts the next
				// verbatim segment, so separators are never encoded.
				int i = paramString.indexOf("=", k);
				if (i >= 0) {
					int j = paramString.indexOf("&", i);
					i++;
					localStringBuffer.append(paramString.substring(k, i));
					if (j == -1)
						j = paramString.length();
					// An empty value, as in "b=" at the end, has nothing to encode, so the scan
					// jumps straight to the next '&' or the end.
					if (i == j) {
						k = j;
						continue;
					}
					localStringBuffer.append(urlEncodeSafe(paramString
							.substring(i, j)));
					k = j;
					continue;
				}
				// If the string has no '=' at all, it is returned unchanged without going through
				// the buffer.
				if (k == 0)
					return paramString;
				k = paramString.length();
			}
			paramString = localStringBuffer.toString();
			return paramString;
		} catch (Exception localException) {
			paramString = "INVALID";
			return paramString;
		}
	}
	/**
	 * All four log wrappers drop the message unless AdDebug.enabled is true; when it is, tag and
	 * message go straight to android.util.Log.
	 */
	public static void logDebug(String tag, String message) {
		if (AdDebug.enabled) {
			android.util.Log.d(tag, message);
		}
	}

	public static void logInfo(String tag, String message) {
		if (AdDebug.enabled) {
			android.util.Log.i(tag, message);
		}
	}

	public static void logError(String tag, String message) {
		if (AdDebug.enabled) {
			android.util.Log.e(tag, message);
		}
	}

	public static void logWarning(String tag, String message) {
		if (AdDebug.enabled) {
			android.util.Log.w(tag, message);
		}
	}

	public static Vector splitTrim(String paramString1, String paramString2) {
		// Splits at each occurrence of the separator and trims every piece. After a match, the
		// remainder starts one character past the match position. For example, " a , b ," split on
		// "," gives "a", "b", "". An empty input gives one empty element. On an exception the
		// stack trace is printed and the elements gathered so far are returned.
		Vector locaVector = new Vector();
		try {
			while (true) {
				int i = paramString1.indexOf(paramString2);
				if (i == -1)
					break;
				locaVector.addElement(paramString1.substring(0, i).trim());
				paramString1 = paramString1.substring(i + 1,
						paramString1.length());
			}
			locaVector.addElement(paramString1.trim());
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return locaVector;
	}

	public static String xorEncodeToCodes(String paramString1,
			String paramString2) {
		// Both strings are turned into bytes with the platform default charset. Each text byte is
		// XORed with the next key byte, and the output string's char codes are written in decimal,
		// each followed by '-'. Example: text "A" (65) with key "B" (66) gives 65 ^ 66 = 3,
		// written as "3-". A non-empty text with an empty key throws
		// ArrayIndexOutOfBoundsException on the first byte.
		byte[] arrayOfByte1 = paramString1.getBytes();
		byte[] arrayOfByte2 = paramString2.getBytes();
		int i = arrayOfByte2.length;
		ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream(
				arrayOfByte1.length);
		int j = 0;
		for (int k = 0; k < arrayOfByte1.length; k++) {
			int m = (byte) (arrayOfByte1[k] ^ arrayOfByte2[j]);
			// j cycles through the key and wraps to 0 after its last byte, so a 3-byte key is
			// applied as 0,1,2,0,1,2 and so on.
			if (j < i - 1)
				j++;
			else {
				j = 0;
			}
			localByteArrayOutputStream.write(m);
		}
		String str = "";
		try {
			localByteArrayOutputStream.flush();
			paramString1 = localByteArrayOutputStream.toString();
			str = "";
			int k = 0;
			while (k < paramString1.length()) {
				int m = paramString1.charAt(k);
				str = str + Integer.toString(m) + "-";
				k++;
			}
			localByteArrayOutputStream.close();
		} catch (IOException localIOException) {
			localIOException.getStackTrace();
		}
		return str;
	}

	public static String xorEncode(String paramString1, String paramString2) {
		// Applies the same cycling XOR as xorEncodeToCodes but joins the decimal codes with no
		// separator, so "A" with key "B" gives "3". xorDecode reads the '-' separated form, not
		// this one.
		byte[] arrayOfByte1 = paramString1.getBytes();
		byte[] arrayOfByte2 = paramString2.getBytes();
		int i = arrayOfByte2.length;
		ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream(
				arrayOfByte1.length);
		int j = 0;
		for (int k = 0; k < arrayOfByte1.length; k++) {
			int m = (byte) (arrayOfByte1[k] ^ arrayOfByte2[j]);
			if (j < i - 1)
				j++;
			else {
				j = 0;
			}
			localByteArrayOutputStream.write(m);
		}
		String str = "";
		try {
			localByteArrayOutputStream.flush();
			paramString1 = localByteArrayOutputStream.toString();
			str = "";
			int k = 0;
			while (k < paramString1.length()) {
				int m = paramString1.charAt(k);
				str = str + Integer.toString(m);
				k++;
			}
			localByteArrayOutputStream.close();
		} catch (IOException localIOException) {
			localIOException.getStackTrace();
		}
		return str;
	}

	public static String xorDecode(String paramString1, String paramString2) {
		// Reverses xorEncodeToCodes in three steps: it splits on '-', turns each decimal code back
		// into a char, and re-encodes those chars with getBytes(). XORing with the same cycling
		// key then restores the original bytes. Example: "3-" splits to ["3"] because trailing
		// empty pieces are dropped; byte 3 ^ 66 = 65 gives "A". A non-numeric piece, including the
		// empty piece from an empty input, throws NumberFormatException.
		String[] arrayOfString = paramString1.split("-");
		String str1 = "";
		int i = 0;
		while (i < arrayOfString.length) {
			int k = Integer.valueOf(arrayOfString[i]).intValue();
			str1 = str1 + (char) k;
			i++;
		}
		byte[] arrayOfByte1 = str1.getBytes();
		byte[] arrayOfByte2 = paramString2.getBytes();
		int m = arrayOfByte2.length;
		ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream(
				arrayOfByte1.length);
		int j = 0;
		for (int n = 0; n < arrayOfByte1.length; n++) {
			int i1 = (byte) (arrayOfByte1[n] ^ arrayOfByte2[j]);
			if (j < m - 1)
				j++;
			else {
				j = 0;
			}
			localByteArrayOutputStream.write(i1);
		}
		String str2 = null;
		try {
			localByteArrayOutputStream.flush();
			str2 = localByteArrayOutputStream.toString();
			localByteArrayOutputStream.close();
		} catch (IOException localIOException) {
			localIOException.getStackTrace();
		}
		return str2;
	}

	/**
	 * Check if the Android version is at least a particular version
	 * 
	 * @return <code>true</code> if the version of the Android OS is at least
	 *         the version passed in, <code>false</code> otherwise
	 */
	public static boolean isSdkAtLeast(int reqVersion) {
		// Unlike getSdkVersion, this method lets a non-numeric SDK string throw
		// NumberFormatException.
		return Integer.parseInt(Build.VERSION.SDK) >= reqVersion;
	}

	/**
	 * Looks up PackageManager.hasSystemFeature by reflection so that older
	 * platforms without it report false.
	 */
	public static boolean hasSystemFeature(Context context, String feature) {
		// Any Throwable leaves result false, including a missing method (getMethod throws), an
		// invocation error or a null context.
		boolean result = false;
		try {
			Method method = PackageManager.class.getMethod("hasSystemFeature", String.class);
			result = method == null ? false : ((Boolean) method.invoke(context.getPackageManager(), feature)).booleanValue();
		} catch (Throwable e) {
		}
		return result;
	}

	public static String getCountryCode(Context argContext) {
		String country = null;
		try {
			TelephonyManager tm = ((TelephonyManager) argContext
					.getSystemService("phone"));
			// getSimOperator returns MCC+MNC digits, and the first three characters are the
			// country code, so "123456" gives "123". A shorter string or any lookup failure
			// returns "" instead of null.
			country = tm.getSimOperator().substring(0, 3);
			AdUtils.logDebug("robin", "country:" + country);
		} catch (Exception e) {
			country = "";
		}
		return country;
	}

	public static String getOperatorName(Context argContext) {
		String operatorName = null;
		try {
			TelephonyManager tm = ((TelephonyManager) argContext
					.getSystemService("phone"));
			// Characters 3 and 4 are taken, so "123456" gives "45". A string shorter than five
			// characters, or any failure, returns "".
			operatorName = tm.getSimOperator().substring(3, 5);
			AdUtils.logDebug("robin", "operatorName:" + operatorName);
		} catch (Exception e) {
			operatorName = "";
		}
		return operatorName;
	}

	public static int getAdSize(int pixels, float density) {
		// Integer division truncates. For example, 480 pixels at density 1.0 gives (480-48)/10 =
		// 43, plus 2, plus 14 = 59. At density 2.0 it gives 43 - 4 + 14 = 53. A density of 1.5
		// matches neither branch and gives 57.
		int size = (pixels - 48) / 10;
		if (density > 1.5) {
			size -= 4;
		} else if (density == 1.0) {
			size += 2;
		}
		size += 14;
		return size;
	}

	public static int getAdSizeFromScreen(Context c) {
		DisplayMetrics metrics = c.getResources().getDisplayMetrics();
		int w = metrics.widthPixels;
		int h = metrics.heightPixels;
		float density = metrics.density;

		// The shorter screen side is used, so the result does not depend on orientation. Example:
		// 720x1280 at density 2.0 gives (720-320)/2 = 200, then 200/54 = 3, then 17. A side below
		// 320 makes the value negative before dividing, so 240 at 0.75 gives -106/54 = -1, then
		// 13.
		if (w > h) {
			w = h;
		}

		w -= 320;
		w = (int) (w / density);

		int ch = w / 54;

		return ch + 14;
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo activeNetworkInfo = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// Returns true only when an active network exists and is both connected and available. No
		// active network gives false.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected() ? activeNetworkInfo.isAvailable() : false;
	}

	public static boolean isAppInstalled(Context paramContext,
			String paramString) {
		PackageManager localPackageManager = paramContext.getPackageManager();
		// Only activities matching MAIN plus LAUNCHER are searched, so an installed package
		// without a launcher entry yields false.
		Intent localIntent = new Intent("android.intent.action.MAIN", null);
		localIntent.addCategory("android.intent.category.LAUNCHER");
		for (ResolveInfo localResolveInfo : localPackageManager
				.queryIntentActivities(localIntent, 0)) {
			if (localResolveInfo.activityInfo.packageName.equals(paramString)) {
				return true;
			}
		}
		return false;
	}

	public static int countChar(String text, char ch) {
		int result = 0;
		// Each search resumes one past the previous hit. For example, "a.b.c" with '.' finds 1,
		// then 3, then -1, giving 2.
		for (int index = text.indexOf(ch, 0); index != -1; index = text.indexOf(ch, index + 1)) {
			result++;
		}
		return result;
	}

	public static String getMacAddress(Context paramContext) {
		String str = "";
		try {
			// If the Wi-Fi service or connection info lookup throws, "" is returned.
			str = ((WifiManager) paramContext
					.getSystemService("wifi")).getConnectionInfo().getMacAddress();
		} catch (Exception localException) {
		}
		return str;
	}
	  public static boolean regionMatches(byte[] first, int offsetFirst,
		      byte[] second, int offsetSecond, int length) {
		    // Only the end of each range is checked, and the exception carries that array's
		    // length. When both ranges fit, length bytes are compared pairwise and length 0
		    // returns true.
		    if (offsetFirst + length > first.length) {
		      throw new ArrayIndexOutOfBoundsException(first.length);
		    }
		    if (offsetSecond + length > second.length) {
		      throw new ArrayIndexOutOfBoundsException(second.length);
		    }

		    int end = offsetFirst + length;
		    int o2 = offsetSecond;
		    for (int o1 = offsetFirst; o1 < end; ++o1, ++o2) {
		      if (first[o1] != second[o2]) {
		        return false;
		      }
		    }
		    return true;
		  }
	public static String getDeviceId(Context paramContext) {
		String str = "";
		// Returns "" if the telephony lookup throws.
		try {
			str = ((TelephonyManager) paramContext.getSystemService("phone"))
					.getDeviceId();
			return str;
		} catch (Exception localException) {
		}
		return str;
	}

	/**
	 * Copies the stream; a negative maxSize copies everything, otherwise at
	 * most maxSize bytes are written.
	 */
	public static void copyStream(InputStream is, OutputStream os, long maxSize)
			throws IOException {
		if (maxSize < 0) {
			// A negative maxSize copies until end of stream in 8192-byte chunks.
			byte[] buffer = new byte[8192];
			int count;
			while ((count = is.read(buffer)) != -1) {
				os.write(buffer, 0, count);
			}
		} else {
			byte[] buffer = new byte[8192];
			long remaining = maxSize;
			int count;
			// readCount is computed once, so every read asks for at most min(maxSize, 8192) bytes.
			// Bytes read past the remaining count are consumed but not written. Example: maxSize
			// 10000 writes 8192 bytes, leaving 1808, then writes only 1808 of the next read.
			// maxSize 0 makes a zero-length read and writes nothing.
			int readCount = Math.min((int) remaining, 8192);
			while ((count = is.read(buffer, 0, readCount)) != -1) {
				if (remaining <= count) {
					os.write(buffer, 0, (int) remaining);
					break;
				}
				os.write(buffer, 0, count);
				remaining -= count;
			}
		}
		os.flush();
	}

	public static byte[] readStreamBytes(final InputStream paramInputStream,
			int paramInteger) throws IOException {
		ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream(
				paramInteger == -1 ? 8192 : paramInteger);
		copyStream(paramInputStream, localByteArrayOutputStream, paramInteger);
		byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
		return arrayOfByte;
	}
	


	public static void appendObjectId(Object obj, StringBuilder b) {
		if (obj == null) {
			b.append("null");
		} else {
			// Writes the class name, '{' and the identity hash in hex. Anonymous classes have an
			// empty simple name, so the text after the last '.' of the full name, such as
			// "Outer$1", is used instead.
			String name = obj.getClass().getSimpleName();
			if (name == null || (name.length() <= 0)) {
				name = obj.getClass().getName();
				int i = name.lastIndexOf('.');
				if (i > 0) {
					name = name.substring(i + 1);
				}
			}
			b.append(name);
			b.append('{');
			b.append(Integer.toHexString(System.identityHashCode(obj)));
		}
	}

	/**
	 * Gets the boolean value of an attribute; throws an exception if attribute
	 * not present
	 */
	public static boolean getBooleanAttribute(Attributes attr, String name) {
		// Only "true", in any case, gives true; any other present value gives false.
		return Boolean.parseBoolean(getAttributeValue(attr, name));
	}

	/**
	 * Gets the int value of an attribute; throws an exception if attribute not
	 * present
	 */
	public static int getIntAttribute(Attributes attr, String name) {
		// A present but non-numeric value throws NumberFormatException.
		return Integer.parseInt(getAttributeValue(attr, name));
	}

	/**
	 * Gets the String value of an attribute; throws an exception if attribute
	 * not present
	 */
	public static String getAttributeValue(Attributes attr, String name) {
		// Looks up the attribute with an empty namespace URI and the given local name only.
		String value = attr.getValue("", name);
		if (value == null) {
			throw new IllegalArgumentException(
					"No value found for attribute: '" + name + "'");
		}
		return value;
	}

	/**
	 * Creates a region at (x, y) sized to the image and writes the image there.
	 */
	public static WrittenTextureRegion createTextureRegion(
			final TextureWriter manager, final SizedImage image, int x, int y,
			boolean pBufferManaged) {
		// The region is created first so that addImage writes at the region's reported texture
		// position, not at the raw x and y. Buffer management is set once the image has been
		// added.
		final WrittenTextureRegion region = new WrittenTextureRegion(manager, x, y,
				image.getWidth(), image.getHeight());
		manager.addImage(image, region.getTexturePositionX(),
				region.getTexturePositionY());

		region.setTextureRegionBufferManaged(pBufferManaged);
		return region;
	}

	public static void parseCreativeUrl(Document doc,AdConfig config) {
		Node title = doc.getElementsByTagName("creativeUrl").item(0);
		// A missing creativeUrl leaves config unchanged. normalize merges adjacent text nodes so
		// the first child carries the whole URL, and an element with no children throws
		// NullPointerException.
		if(title!=null)
		{
			title.normalize();
			config.setTitle(title.getFirstChild().getNodeValue());
		}
		
	}

	public static void parseAdResponse(final InputStream paramInputStream,
			AdConfig config) throws ParserConfigurationException {
		DocumentBuilderFactory localDocumentBuilderFactory = DocumentBuilderFactory
				.newInstance();
		// The parser is configured to refuse DTDs and to keep entity references unexpanded. Common
		// tags are read first, then the tags that depend on adType. Only the parse step and the
		// rdUrl read are guarded. An optional tag present with no text, or a non-numeric number
		// tag, throws out of this method.
		try {
			// Refuse DTDs so the response cannot pull in external entities
			localDocumentBuilderFactory.setFeature(
					"http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException ignored) {
		}
		localDocumentBuilderFactory.setExpandEntityReferences(false);
		DocumentBuilder localDocumentBuilder = localDocumentBuilderFactory
				.newDocumentBuilder();
		Document localDocument;
		try {
			localDocument = localDocumentBuilder.parse(paramInputStream);
			localDocument.normalize();
		} catch (Exception localException1) {
			// An unparsable stream returns silently and leaves config as it was.
			return;
		}
		// adType is required: without it, item(0) is null and a NullPointerException is thrown.
		String str1 = localDocument.getElementsByTagName("adType").item(0)
				.getFirstChild().getNodeValue();

		int type = Integer.parseInt(str1);

		config.setGravity(type);
		
		Node localNode1 = localDocument.getElementsByTagName("cid").item(0);

		if (localNode1 != null)
			// read but not used
			localNode1.getFirstChild().getNodeValue();
		Node localNode3 = localDocument.getElementsByTagName("refreshRate")
				.item(0);
		if (localNode3 != null) {
			str1 = localNode3.getFirstChild().getNodeValue();
			// refreshRate is in seconds, so 30 becomes 30000 ms.
			config.setTimeoutMs(Integer.parseInt(str1) * 1000);
		}
		Node localNode4 = localDocument.getElementsByTagName("width").item(0);
		if (localNode4 != null) {
			// width and height tolerate an empty element by skipping it; the other tags do not.
			localNode4 = localNode4.getFirstChild();
			if (localNode4 != null) {
				str1 = localNode4.getNodeValue();
				int width = Integer.parseInt(str1);
				config.setWidth(width);
			}
		}
		Node localNode5 = localDocument.getElementsByTagName("height").item(0);
		int height = 0;
		if (localNode5 != null) {
			localNode5 = localNode5.getFirstChild();
			if (localNode5 != null) {
				str1 = localNode5.getNodeValue();
				height = Integer.parseInt(str1);
				config.setHeight(height);
			}
		}
		Node impurlgw = localDocument.getElementsByTagName("impUrlGW").item(0);
		if (null != impurlgw) {
			impurlgw.normalize();
			config.setSubtitle(impurlgw.getFirstChild().getNodeValue());
		}
		Node impurl = localDocument.getElementsByTagName("impUrl")
				.item(0);
		if (null != impurl) {
			impurl.normalize();
			config.setDescription(impurl.getFirstChild()
					.getNodeValue());
		}
		Node rdUrl = localDocument.getElementsByTagName("rdUrl").item(0);
		if (rdUrl != null) {
			try {
				rdUrl.normalize();
				config.setLink(rdUrl.getFirstChild().getNodeValue());
			} catch (Exception e) {
			}
		}
		Node clickUrl = localDocument.getElementsByTagName("clickUrl").item(0);
		if (null != clickUrl) {
			clickUrl.normalize();
			config.setImageUrl(clickUrl.getFirstChild()
					.getNodeValue());
		}
		Node adaction = localDocument.getElementsByTagName("adAction").item(0);
		if (null != adaction)
			config.setFontSize(Integer.parseInt(adaction.getFirstChild().getNodeValue()));
		Node vendor = localDocument.getElementsByTagName("vendor").item(0);
		if (null != vendor) {
			config.setLabel(vendor.getFirstChild().getNodeValue());
		}
		// Types 1 and 6 read text and colour tags, and 6 also reads the sub-text and creative URL.
		// Types 2, 8, 91 and 9 read only the creative URL. Type 7 also collects every
		// subCreativeUrl. Any other type adds nothing.
		switch (type) {
		case 1:
			Node adText = localDocument.getElementsByTagName("adText").item(0);
			if (null != adText) {
				config.setAction(adText.getFirstChild().getNodeValue());
			}
			Node bgColor = localDocument.getElementsByTagName("bgColor")
					.item(0);
			if (null != bgColor) {
				String colors = bgColor.getFirstChild().getNodeValue();
				// bgColor holds two values separated by the first comma, so "A,B" sets the
				// background to A and the text colour to B. Without a comma, indexOf returns -1
				// and substring(0, -1) throws StringIndexOutOfBoundsException.
				int index = colors.indexOf(",");
				config.setBackgroundColor(colors.substring(0, index));
				config.setTextColor(colors.substring(index + 1));
			}
			Node textColor = localDocument.getElementsByTagName("textColor")
					.item(0);
			if (null != textColor) {
				config.setBorderColor(textColor.getFirstChild().getNodeValue());
			}
			Node logoUrl = localDocument.getElementsByTagName("logoUrl").item(0);
			if (null != logoUrl) {
				config.setTag(logoUrl.getFirstChild()
						.getNodeValue());
			}

			break;
		case 2:
		case 8:
		case 91:
		{
			parseCreativeUrl(localDocument, config);
		}
			break;
		case 6:
		{
			Node rbgColor = localDocument.getElementsByTagName("bgColor")
					.item(0);
			if (null != rbgColor) {
				String colors = rbgColor.getFirstChild().getNodeValue();
				int temp = colors.indexOf(",");
				config.setBackgroundColor(colors.substring(0, temp));
				config.setTextColor(colors.substring(temp + 1));
			}
			Node rtextColor = localDocument.getElementsByTagName("textColor")
					.item(0);
			if (null != rtextColor) {
				config.setBorderColor(rtextColor.getFirstChild().getNodeValue());
			}

			Node rlogoUrl = localDocument.getElementsByTagName("logoUrl").item(0);
			if (null != rlogoUrl) {
				rlogoUrl.normalize();
				config.setTag(rlogoUrl.getFirstChild()
						.getNodeValue());
			}
			Node adSubText = localDocument.getElementsByTagName("adSubText").item(0);
			if (null != adSubText) {
				config.setExtra(adSubText.getFirstChild().getNodeValue());

			}
			Node radText = localDocument.getElementsByTagName("adText").item(0);
			if (null != radText) {
				config.setAction(radText.getFirstChild()
						.getNodeValue());

			}
			parseCreativeUrl(localDocument, config);
		}
			break;
		case 7:
		{
			parseCreativeUrl(localDocument, config);
			NodeList creativeUrls = localDocument.getElementsByTagName("subCreativeUrl");
			// getElementsByTagName returns a list even when empty, so this block runs for every
			// type 7 response. The items list is cleared first so entries from an earlier response
			// do not remain. The count is the number of sub-URLs plus one, so three subCreativeUrl
			// elements give 4.
			if(creativeUrls!=null){
				int total = creativeUrls.getLength();
				AdConfigExtras extras = config.getExtras();
				List libList = extras.getItems();
				libList.clear();
				for (int i = 0; i < total; i++) {
					Node libUrl = creativeUrls.item(i);
					libUrl.normalize();
					libList.add(libUrl.getFirstChild().getNodeValue());
				}
				extras.setCount(libList.size()+1);
			}
		}
			break;
		case 9:
		{
			parseCreativeUrl(localDocument, config);
		}
			break;
		default:
			break;
		}
	}
	
	public static void closeQuietly(Closeable c) {
        // Null is skipped, and an IOException from close is printed rather than thrown.
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
	  
	public static void closeSocket(DatagramSocket socket) {
		// Closes only a socket that exists and is still open; otherwise nothing happens.
		if(socket!=null && !socket.isClosed())
		{
			socket.close();
		}
	}

	/**
	 * Replaces every byte with the high bit set by %xx.
	 */
	public static String escapeNonAscii(String str){
	       String retStr = null;
	       try{
	           // Bytes come from the default charset. Each byte with the high bit set becomes '%'
	           // plus two lowercase hex digits, and other bytes are appended as chars. With UTF-8,
	           // "é" (0xC3 0xA9) becomes "%c3%a9". Any exception returns null.
	           byte[] bytes = str.getBytes();
	           StringBuffer outStrBuf =  new StringBuffer();

	           for(int i=0;i<bytes.length;i++){
	               if((bytes[i]&0x80)>0){
	                   byte b = bytes[i];
	                   char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
	                   // b is negative here, so >> sign-extends. The & 0xf keeps just the high
	                   // nibble, so 0xC3 gives 'c' and then '3'.
	                   char[] hex = {hexDigits[b >> 4 & 0xf], hexDigits[b & 0xf]};
	                   outStrBuf.append("%"+new String(hex));
	               }else{
	                   outStrBuf.append((char)bytes[i]);                   
	               }
	           }
	           return new String(outStrBuf.toString().getBytes(),"UTF-8");           
	       }catch(Exception e){
	       }
	       return retStr;

	  }
}
