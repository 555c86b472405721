/*
 * Fetches a registration XML document by HTTP GET on construction and fills the public url, did,
 * retryCount and crazy fields from it. The constructor calls fetchFile, which opens the connection
 * with 10-second connect and read timeouts and hands the response stream to parseRegisterData. The
 * pull parser reads the url, did, retry and crazy attributes of the URL, DID, Retry and Crazy
 * start tags. Fields absent from the response keep their defaults, empty strings and zero. Errors
 * are logged, and the stream and connection are closed before returning.
 */
package unnamed;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;

public final class RegisterDataLoader
{
	private InputStream inputStream;
	private String requestUrl;
	public String url = "";
	public int retryCount;
	public String did = "";
	public String crazy = "";

	/**
	 * All network work happens inside the constructor, so it blocks the calling thread for up to
	 * the timeouts.
	 */
	public RegisterDataLoader(String s)
	{
		inputStream = null;
		requestUrl = s;
		fetchFile();
	}

	private void parseRegisterData()
	{
		try
		{
			XmlPullParser parser = Xml.newPullParser();
			VastParser.logDebug("KuBanner", "getRegisterData");
			parser.setInput(inputStream, "utf-8");
			// A later tag with the same name overwrites the earlier value.
			for(int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next())
			{
				switch(eventType)
				{
				case XmlPullParser.START_TAG:
					VastParser.logDebug("KuBanner", (new StringBuilder("parser.getName():")).append(parser.getName()).toString());
					if(parser.getName().equals("URL"))
					{
						url = parser.getAttributeValue(null, "url");
						VastParser.logDebug("KuBanner", (new StringBuilder("get URL:")).append(url).toString());
						break;
					}
					if(parser.getName().equals("DID"))
					{
						did = parser.getAttributeValue(null, "did");
						VastParser.logDebug("KuBanner", (new StringBuilder("get R_DID:")).append(did).toString());
						break;
					}
					if(parser.getName().equals("Retry"))
					{
						// A non-numeric retry attribute throws here and ends parsing; values read
						// before it are kept.
						retryCount = Integer.parseInt(parser.getAttributeValue(null, "retry"));
						VastParser.logDebug("KuBanner", (new StringBuilder("get R_Retry:")).append(retryCount).toString());
						break;
					}
					if(parser.getName().equals("Crazy"))
					{
						crazy = parser.getAttributeValue(null, "crazy");
						VastParser.logDebug("KuBanner", (new StringBuilder("get Crazy:")).append(crazy).toString());
					}
					break;

				}
			}
		}
		catch(Exception exception)
		{
			Log.d("KuBanner", (new StringBuilder("parser xml error:")).append(exception).toString());
		}
	}

	/**
	 * Returns true only when connecting, parsing and the body read all finish without throwing;
	 * the constructor ignores the result.
	 */
	private boolean fetchFile()
	{
		boolean flag = false;
		boolean flag1 = true;
		HttpURLConnection httpurlconnection = null;
		VastParser.logDebug("KuBanner", (new StringBuilder("URL")).append(requestUrl).toString());
		try
		{
			URL url1;
			int i;
			url1 = new URL(requestUrl);
			httpurlconnection = (HttpURLConnection)url1.openConnection();
			httpurlconnection.setDoInput(true);
			// flag is still false here, so caching and output are both turned off.
			httpurlconnection.setUseCaches(flag);
			httpurlconnection.setDoOutput(flag);
			httpurlconnection.setConnectTimeout(10000);
			httpurlconnection.setReadTimeout(10000);
			httpurlconnection.setRequestProperty("accept", "*/*");
			httpurlconnection.setRequestProperty("contentType", "charset=utf-8");
			httpurlconnection.setRequestMethod("GET");
			inputStream = httpurlconnection.getInputStream();
			parseRegisterData();
			i = httpurlconnection.getContentLength();
			if(i > 0)
			{
				int readCount = 0;
				byte abyte0[] = new byte[i];
				int j = 0;
				do
				{
					// Reading stops when the declared content length is reached or read returns
					// -1.
					if(j == i || readCount == -1)
						break;
					int k = i - j;
					readCount = inputStream.read(abyte0, j, k);
					j += readCount;
				} while(true);
			}
			flag = flag1;
		}
		catch(Exception exception)
		{
			VastParser.logError("KuBanner", (new StringBuilder("getFile=")).append(exception).toString());
		}
		finally
		{
			// Closes the stream whether or not parsing and the body read succeeded. Close and
			// disconnect errors are ignored so they cannot change the result.
			try
			{
				if(inputStream != null)
					inputStream.close();
			}
			catch(Exception _ex) { }
			if(httpurlconnection != null)
				try
				{
					httpurlconnection.disconnect();
				}
				catch(Exception _ex) { }
		}
		return flag;
	}
}
