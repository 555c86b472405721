/*
 * Exception carrying an optional tag, which toString puts in front of the message.
 */
package unnamed;

public final class TaggedException extends Exception {
    private final String tag;

    public TaggedException(String tag, String message) {
        super(message);
        this.tag = tag;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // A null tag leaves just the message. Tag "net" with message "timeout" gives "net:
        // timeout", and a null tag gives "timeout".
        if (this.tag != null) {
            stringBuilder.append(this.tag).append(": ");
        }
        return stringBuilder.append(getMessage())
                .toString();
    }
}
