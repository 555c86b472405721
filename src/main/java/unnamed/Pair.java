/*
 * Mutable holder for two untyped objects, read and written directly through public fields.
 */
package unnamed;

public final class Pair {
	public Object first;
	public Object second;

	public Pair(Object o1, Object o2) {
		first = o1;
		second = o2;
	}
}
