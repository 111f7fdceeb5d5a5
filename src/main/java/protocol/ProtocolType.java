/*
 * Integer codes for protocol variants, used by ProtocolCodec to pick handlers.
 */
package protocol;

public class ProtocolType {

    public  static final int TYPE_ONE = 0x01;
    public static final int TYPE_TWO = 0x02;
    public static final int TYPE_THREE = 0x03;
    public static final int TYPE_FOUR = 0x04;
}
