/*
 * Holds one text string that ConnectThread sends with writeUTF.
 */
package unnamed;

public final class OutgoingMessage {

	String text;

	public OutgoingMessage(String text) {
		this.text = text;
	}
}
