/*
 * Holds request parameters such as URL, format and type; userAgent and hostName start as empty
 * strings while the others start as null.
 */
package unnamed;

public final class AdParams {

    public String url;
    public String format;
    public String type;
    public String userAgent;
    public String hostName;

    public AdParams(AdHubManager adData) {
        this.userAgent = "";
        this.hostName = "";
    }
}
