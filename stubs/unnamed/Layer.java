// Stand-in for the engine's named layer type.
package unnamed;

public class Layer extends EntityLayer {
}
