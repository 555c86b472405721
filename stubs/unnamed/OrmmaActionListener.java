// Stand-in for the ORMMA SDK's listener of an expanded ad or action being closed.
package unnamed;

public interface OrmmaActionListener {
	void close();

	void dismiss();
}
