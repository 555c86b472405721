/*
 * Stores a float as encoded = offset + value with a random offset, so the value is never held
 * directly; getValue subtracts the offset back out.
 */
package unnamed;

public final class ObfuscatedFloat {

	private Float offset;
	private Float encoded;
	
	public ObfuscatedFloat() {
		scramble(0.0F);
	}
	
	/**
	 * Sets initial value.
	 * @param value
	 */
	public ObfuscatedFloat(float value) {
		scramble(value);
	}

	private synchronized Float getValue() {
		return new Float(encoded-offset);
	}

	/**
	 * For example, offset 500 and value 2.5 give encoded 502.5, and getValue returns 502.5 - 500 =
	 * 2.5.
	 */
	private synchronized void scramble(float value) {
		offset = new Float(RandomUtil.randomInt(-100000, 100000));
		encoded = new Float(offset + value);
	}
	
	
	@Override
	public String toString() {
		return getValue()+"";
	}
}
