// Stand-in for the engine's HUD scene: drawn over the current scene, it takes touches first.
package unnamed;

public class HUD extends Scene {
}
