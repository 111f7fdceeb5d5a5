package protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.didi.bluetooth.protocol.base.BaseBLEData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProtocolCodecTest {

    @Test
    public void framesEachTypeAndReadsItBack() {
        byte[] frame = ProtocolCodec.encode(new BaseBLEData(ProtocolType.TYPE_FOUR, "车辆 ok"), "UTF-8");
        assertEquals("[4, 0, 9]", Arrays.toString(Arrays.copyOf(frame, 3)));
        BaseBLEData back = ProtocolCodec.decode(frame, "UTF-8");
        assertEquals(ProtocolType.TYPE_FOUR, back.getType());
        assertEquals("车辆 ok", back.getContent());
        assertSame(ProtocolCodec.getHandler(ProtocolType.TYPE_THREE), ProtocolCodec.getHandler(ProtocolType.TYPE_THREE));

        // an unknown type, a frame cut short and an unknown charset give null
        assertNull(ProtocolCodec.encode(new BaseBLEData(9, "x"), "UTF-8"));
        assertNull(ProtocolCodec.decode(Arrays.copyOf(frame, 5), "UTF-8"));
        assertNull(ProtocolCodec.encode(new BaseBLEData(ProtocolType.TYPE_TWO, "x"), "no-such-charset"));
    }
}
