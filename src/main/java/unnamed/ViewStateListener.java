/*
 * Callbacks for a view expanding or collapsing, each returning a boolean; the implementations here
 * return false.
 */
package unnamed;

public interface ViewStateListener {
    boolean onExpand();

    boolean onCollapse();
}
