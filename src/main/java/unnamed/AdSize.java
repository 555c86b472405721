/*
 * Width, height and label of an ad size; StandardAdSize implements it.
 */
package unnamed;

public interface AdSize {
	
	public abstract int getWidth();
	public abstract int getHeight();
	public abstract String getLabel();
	
}
