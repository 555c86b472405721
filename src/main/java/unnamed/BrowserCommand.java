/*
 * Maps browser command names to constants.
 */
package unnamed;

public enum BrowserCommand {
    NONE("none"), CLOSE("close"), BACK("back"), FORWARD("forward"), REFRESH("refresh");

    private String value;
    private BrowserCommand(String value) {
        this.value = value;
    }

    /**
     * Matching ignores case, so "Back" gives BACK; null or an unknown name returns null instead of
     * throwing.
     */
    public static BrowserCommand fromValue(String value) {
        if(value != null) {
            for(BrowserCommand e : BrowserCommand.values()) {
                if(value.equalsIgnoreCase(e.value)) {
                    return e;
                }
            }
        }
        return null;
    }

    public String getValue() { return value; }
}
