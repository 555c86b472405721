// Stand-in for the engine's texture type.
package unnamed;

public interface ITexture {
}
