package packet;

import com.didi.bluetooth.protocol.base.BaseBLEData;

import java.nio.charset.Charset;

import codec.HeaderParser;
import codec.ProtocolHandler;

/**
 * The frames of the text messages: the header (type, body length), then the text in the given
 * charset.
 */
public class HandlerTypeOne implements ProtocolHandler {

    @Override
    public byte[] encode(BaseBLEData data, String charsetName) {
        byte[] body = data.getContent() == null ? new byte[0] : data.getContent().getBytes(Charset.forName(charsetName));
        if (body.length > 0xffff) throw new IllegalArgumentException("body too long: " + body.length);
        byte[] frame = new byte[HeaderParser.HEADER_LENGTH + body.length];
        frame[0] = (byte) data.getType();
        frame[1] = (byte) (body.length >> 8);
        frame[2] = (byte) body.length;
        System.arraycopy(body, 0, frame, HeaderParser.HEADER_LENGTH, body.length);
        return frame;
    }

    @Override
    public BaseBLEData decode(byte[] frame, String charsetName) {
        int type = HeaderParser.parseType(frame);
        return new BaseBLEData(type, new String(frame, HeaderParser.HEADER_LENGTH, HeaderParser.parseLength(frame),
                Charset.forName(charsetName)));
    }
}
