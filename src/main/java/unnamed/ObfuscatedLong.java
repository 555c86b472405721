/*
 * Holds a long as a random offset and offset + value; getValue subtracts the two, and each
 * scramble call picks a new offset.
 */
package unnamed;

public final class ObfuscatedLong {

	private Long offset;
	private Long encoded;
	
	public ObfuscatedLong() {
		scramble(0);
	}
	

	public synchronized Long getValue() {
		return new Long(encoded - offset);
	}

	public synchronized void scramble(long value) {
		offset = new Long(RandomUtil.randomInt(-10000000, 10000000));
		encoded = new Long(offset + value);
	}
	
	
	
	@Override
	public String toString() {
		return getValue()+"";
	}
}
