package codec;

import com.didi.bluetooth.protocol.base.BaseBLEData;

/**
 * Turns the messages of one protocol type into frames and back; the charset names the text's
 * encoding.
 */
public interface ProtocolHandler {
    byte[] encode(BaseBLEData data, String charsetName) throws Exception;

    BaseBLEData decode(byte[] frame, String charsetName) throws Exception;
}
