/*
 * Strips separator characters and spaces from a typed name, puts defaultName in when nothing is
 * left, and sends the result to both a label and a consumer.
 */
package unnamed;

public class InputDispatcher
{
	public final String defaultName;
	public final TextLabel primaryTarget;
	public final TextConsumer secondaryTarget;

	public InputDispatcher(final PlayerInfoScene scene, final String defaultName, final TextLabel primaryTarget, final TextConsumer secondaryTarget)
	{
		this.defaultName = defaultName;
		this.primaryTarget = primaryTarget;
		this.secondaryTarget = secondaryTarget;
	}

	public void dispatch(String input)
	{
		// replaceAll takes a regular expression. These six characters need no escaping, but an
		// added one such as '.' or '*' would.
		String name = input.replaceAll(":", "").replaceAll(";", "").replaceAll("@", "").replaceAll("#", "").replaceAll(" ", "").replaceAll("!", "");

		if (name.equals(""))
		{
			name = this.defaultName;
		}

		this.primaryTarget.setText(name);
		this.secondaryTarget.accept(name);
	}
}
