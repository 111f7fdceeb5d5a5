// Stand-in for the foundation SDK's byte deserializer (com.didichuxing.foundation.io) under the name its
// callers use: reads a response stream to its bytes.
package com.didichuxing.foundation.io;

public class ndeenihhtntueenrredeucddk_2 extends ByteDeserializer {
}
