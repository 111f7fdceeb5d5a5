/*
 * Converts BLE data objects to bytes and back by delegating to a handler chosen by protocol type.
 * Encoding takes the type from the data object, while decoding reads it from the byte header
 * through HeaderParser, and both look the handler up in a shared static map. Any throwable is
 * logged and turned into null, so callers get null for null input, unknown types and failures
 * alike.
 */
package protocol;

import android.util.Log;

import com.didi.bluetooth.protocol.base.BaseBLEData;

import codec.HeaderParser;
import codec.ProtocolHandler;
import handler.HandlerTypeThree;
import handler.HandlerTypeTwo;
import java.util.HashMap;
import java.util.Map;
import logging.Logger2;
import packet.HandlerTypeOne;

public class ProtocolCodec {

    /**
     * Shared by all callers; getHandler fills it under a class-wide lock, but the map itself is
     * public and mutable.
     */
    public static Map<Integer, ProtocolHandler> handlers = new HashMap<>();

    public static byte[] encode(BaseBLEData data, String charsetName) {
        if (data == null) return null;
        try {
            ProtocolHandler protocolHandler = getHandler(data.getType());
            if (protocolHandler != null) {
                return protocolHandler.encode(data, charsetName);
            }
        } catch (Throwable e) {
            Logger2.error("编码异常:" + Log.getStackTraceString(e));
        }
        return null;
    }

    public static BaseBLEData decode(byte[] data, String charsetName) {
        if (data == null) return null;
        try {
            ProtocolHandler protocolHandler = getHandler(HeaderParser.parseType(data));
            if (protocolHandler != null) {
                return protocolHandler.decode(data, charsetName);
            }
        } catch (Throwable e) {
            Logger2.error("解码异常:" + Log.getStackTraceString(e));
        }
        return null;
    }

    // Handlers are created lazily and cached per protocol type
    public static synchronized ProtocolHandler getHandler(int type){
        ProtocolHandler handler = handlers.get(type);
        if (handler != null) {
            return handler;
        }
        // Types one and four share the same handler class yet each caches its own instance; any
        // other type returns null and caches nothing, so it is retried on every call.
        if (type == ProtocolType.TYPE_ONE ||
                type == ProtocolType.TYPE_FOUR) {
            handler = new HandlerTypeOne();
            handlers.put(type, handler);
        } else if (type == ProtocolType.TYPE_THREE) {
            handler = new HandlerTypeThree();
            handlers.put(type, handler);
        } else if (type == ProtocolType.TYPE_TWO) {
            handler = new HandlerTypeTwo();
            handlers.put(type, handler);
        }

        return handler;
    }
}
