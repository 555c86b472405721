/*
 * Decodes a base-64 string into bytes, throws IllegalArgumentException when decoding fails, and
 * trims the output to the decoded length.
 */
package unnamed;

public class Base64Util
{
  private Base64Util()
  {
  }
  
  static
  {
    Base64Util.class.desiredAssertionStatus();
  }
  
  /**
   * The int argument is not read. Example: 8 input characters give a 6-byte buffer, and if 5 bytes
   * decode, a 5-byte copy is returned.
   */
  public static byte[] decodeBase64(String s, int i)
  {
    byte abyte0[] = s.getBytes();
    int j = abyte0.length;
    Base64Decoder base64decoder = new Base64Decoder(0, new byte[(j * 3) / 4]);
    if(!(base64decoder.decode(abyte0, 0, j, true)))
    {
      throw new IllegalArgumentException("bad base-64");
    } else
    {
      byte abyte1[];
      if(base64decoder.length == base64decoder.data.length)
      {
        abyte1 = base64decoder.data;
      } else
      {
        abyte1 = new byte[base64decoder.length];
        System.arraycopy(base64decoder.data, 0, abyte1, 0, base64decoder.length);
      }
      return abyte1;
    }
  }
}
