import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Version check: fetches over HTTP the latest version of the MIDlet from the
 * URL that its JAD attribute {@link #URL_ATTRIBUTE} names.
 */
public class VersionCheck
{
	/** The JAD attribute that names the update URL. */
	static final String URL_ATTRIBUTE = "VTC-Update-URL";

	private static String latest;

	/** Fetches the latest version; what came back is given by {@link #getLatest()}. */
	static void fetch() throws Exception
	{
		latest = null;
		HttpConnection connection = (HttpConnection) Connector.open(VTCSmartAgent.instance.getAppProperty(URL_ATTRIBUTE));
		InputStream in = null;
		try {
			if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
				return;
			}
			in = connection.openInputStream();
			StringBuffer version = new StringBuffer();
			int ch;
			while ((ch = in.read()) != -1) {
				version.append((char) ch);
			}
			String text = version.toString().trim();
			if (text.length() > 0) {
				latest = text;
			}
		} finally {
			if (in != null) {
				in.close();
			}
			connection.close();
		}
	}

	/** The latest version fetched, null where nothing came back. */
	static String getLatest()
	{
		return latest;
	}

	/** True where the latest version is the MIDlet's own. */
	static boolean isLatest()
	{
		return latest != null && latest.equals(VTCSmartAgent.instance.getAppProperty("MIDlet-Version"));
	}
}
