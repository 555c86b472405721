package unnamed;

/**
 * Decoder output buffer. Only the first length bytes of data are valid.
 */
abstract class Base64Buffer {

    /**
     * The byte array containing the bytes.
     */
    public byte[] data;

    /**
     * The number of valid bytes in the buffer.  This is usually
     * equal to {@code data.length}, but not always:
     * {@code data.length} may be greater.
     */
    public int length;
}
