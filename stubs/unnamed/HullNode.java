// Stand-in for the physics extension's hull node type.
package unnamed;

public class HullNode {
}
