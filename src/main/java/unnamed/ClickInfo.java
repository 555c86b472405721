/*
 * Carries a single public url field; the constructor ignores its action item.
 */
package unnamed;

public final class ClickInfo {
    public ClickInfo(final AdActionItem adActionItem) {}

    public String url;
}
