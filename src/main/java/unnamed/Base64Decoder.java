package unnamed;

import android.util.Base64;

/**
 * Decodes Base64 into the buffer it is given, or into a larger one when the decoded bytes do not
 * fit.
 */
final class Base64Decoder extends Base64Buffer {
	private final int flags;

	Base64Decoder(int flags, byte[] out) {
		this.flags = flags;
		this.data = out;
	}

	/** Decodes len bytes of input from offset; false when the input is not Base64. */
	boolean decode(byte[] input, int offset, int len, boolean finish) {
		byte[] decoded;
		try {
			decoded = Base64.decode(input, offset, len, flags);
		} catch (IllegalArgumentException e) {
			return false;
		}
		if (decoded.length > data.length) data = decoded;
		else System.arraycopy(decoded, 0, data, 0, decoded.length);
		length = decoded.length;
		return true;
	}
}
