/*
 * Turns a HashSet of strings into bytes with Java object serialization and into a Base64 string,
 * and separately deflates and inflates byte arrays. encodeSetToBase64 skips compression, so its
 * output is the raw serialized stream; compress and decompress are inverse helpers that callers
 * apply themselves.
 */
package app.codec;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * 基于原生序列化的Set<String>编码工具类（序列化、压缩、解压、Base64）
 */
public class SetCodec {

    /**
     * 序列化Set<String>为字节数组
     */
    public static byte[] serializeSet(HashSet<String> set) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(set);
        oos.flush();
        return bos.toByteArray();
    }

    /**
     * 压缩字节数组
     */
    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DeflaterOutputStream dos = new DeflaterOutputStream(bos);
        dos.write(data);
        // Closing the deflater stream writes the final compressed block; reading bos before close
        // would return incomplete data.
        dos.close();
        return bos.toByteArray();
    }

    /**
     * 解压字节数组
     */
    public static byte[] decompress(byte[] compressed) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(compressed);
        InflaterInputStream iis = new InflaterInputStream(bis);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        byte[] buffer = new byte[4096];
        int len;
        // Reads in 4096-byte chunks until the inflater returns -1 at end of stream, so output of
        // any size is collected.
        while ((len = iis.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        iis.close();
        return bos.toByteArray();
    }

    /**
     * 完整流程：Set<String> → Base64（不压缩）
     */
    public static String encodeSetToBase64(HashSet<String> set) throws IOException {
        byte[] serializedBytes = serializeSet(set);          // 序列化
        // NO_WRAP keeps the whole result on one line, with no inserted line breaks.
        return Base64.encodeToString(serializedBytes, Base64.NO_WRAP);
    }
}
