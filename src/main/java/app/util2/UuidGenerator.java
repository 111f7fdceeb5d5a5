/*
 * Builds 32-character hex ids from 16 bytes: address bytes, seconds since the epoch, process id
 * and a shared counter, each number written big-endian.
 */
package app.util2;

import android.os.Process;

import com.peltelin.driver.util.SystemServices;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public final class UuidGenerator {

    /**
     * Starts at a random int; getAndIncrement wraps from Integer.MAX_VALUE to MIN_VALUE.
     */
    public static final AtomicInteger sequence = new AtomicInteger((new SecureRandom()).nextInt());


    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte msgDigesterByte : data) {
            // Masking with 0xFF maps a negative byte into 00 to ff, so -1 becomes ff and every
            // byte yields two characters.
            sb.append(String.format("%02x", 0xFF & msgDigesterByte));
        }

        return sb.toString();
    }

    public static String generateId(InetAddress inetAddress) {
        byte[] bytes = new byte[16];
        // Without an address, four random bytes take its place.
        byte[] ip = (inetAddress != null
                ? SystemServices.getAddressBytes(inetAddress)
                : randomBytes(4));
        System.arraycopy(ip, 0, bytes, 0, ip.length);
        // Writes from index 4 on overwrite the copied bytes, leaving four address bytes; a time of
        // 0x01020304 lands as 01 02 03 04.
        int time = (int) (System.currentTimeMillis() / 1000);
        bytes[4] = (byte)((time >> 24) & 0xFF);
        bytes[5] = (byte)((time >> 16) & 0xFF);
        bytes[6] = (byte)((time >> 8) & 0xFF);
        bytes[7] = (byte)(time & 0xFF);
        int pid = Process.myPid();
        bytes[8] = (byte)((pid >> 24) & 0xFF);
        bytes[9] = (byte)((pid >> 16) & 0xFF);
        bytes[10] = (byte)((pid >> 8) & 0xFF);
        bytes[11] = (byte)(pid & 0xFF);
        int seq = sequence.getAndIncrement();
        bytes[12] = (byte)((seq >> 24) & 0xFF);
        bytes[13] = (byte)((seq >> 16) & 0xFF);
        bytes[14] = (byte)((seq >> 8) & 0xFF);
        bytes[15] = (byte)(seq & 0xFF);
        return toHex(bytes);
    }

    private static byte[] randomBytes(int size) {
        byte[] buffer = new byte[size];
        SecureRandom random = new SecureRandom();
        random.nextBytes(buffer);
        return buffer;
    }
}
