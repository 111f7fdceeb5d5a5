// Stand-in for the foundation SDK's byte deserializer (com.didichuxing.foundation.io): reads a
// response stream to its bytes.
package com.didichuxing.foundation.io;

import java.io.IOException;
import java.io.InputStream;

public class ByteDeserializer {
    public byte[] deserialize(InputStream in) throws IOException {
        return StreamUtils.readBytes(in);
    }
}
