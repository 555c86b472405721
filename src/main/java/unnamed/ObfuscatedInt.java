package unnamed;

/**
 * Stores an int as a random offset and offset + value. Every write picks a fresh offset.
 */
public final class ObfuscatedInt {

	private Integer offset;
	private Integer encoded;
	
	public ObfuscatedInt() {
		scramble(0);
	}
	
	/**
	 * Sets initial value.
	 * @param value
	 */
	public ObfuscatedInt(int value) {
		scramble(value);
	}
	
	/**
	 * Copy constructor.
	 * @param obfuscatedInt
	 */
	public ObfuscatedInt(ObfuscatedInt obfuscatedInt) {
		scramble(obfuscatedInt.getValue());
	}

	private synchronized void scramble(int value) {
		offset = new Integer(RandomUtil.randomInt(-100000, 100000));
		// If offset + value overflows, it wraps, and encoded - offset still recovers the value
		// exactly.
		encoded = new Integer(offset + value);
	}
	
	/**
	 * @param value
	 * @return the total after the addition.
	 */
	public final int add(int value) {
		// For example, 5 with offset -300 is kept as -295; add(2) returns 7 and picks a new
		// offset.
		int result = getValue()+value;
		scramble(result);
		return result;
	}

	public synchronized Integer getValue() {
		return new Integer(encoded-offset);
	}
	
	/**
	 * @return the value as an int
	 */
	public final int getIntValue() {
		return getValue();
	}
	
	/**
	 * Sets the value and scrambles it.
	 * @param value
	 */
	public final void setValue(int value) {
		scramble(value);
	}
	
	@Override
	public String toString() {
		return getValue()+"";
	}
}
