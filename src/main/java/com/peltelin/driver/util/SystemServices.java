package com.peltelin.driver.util;

import android.content.Context;

import java.net.Inet6Address;
import java.net.InetAddress;

/**
 * Null-safe access to system services and plain text forms of network addresses.
 */
public class SystemServices {

    /**
     * Null for a null context or a service the system does not have or refuses.
     */
    public static Object getSystemService(Context context, String name) {
        if (context == null || name == null) {
            return null;
        }
        try {
            return context.getSystemService(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The numeric address; an IPv6 zone ("%wlan0") is dropped. Null for null.
     */
    public static String ipToString(InetAddress address) {
        if (address == null) {
            return null;
        }
        String text = address.getHostAddress();
        if (text != null && address instanceof Inet6Address) {
            int zone = text.indexOf('%');
            if (zone >= 0) {
                text = text.substring(0, zone);
            }
        }
        return text;
    }

    public static byte[] getAddressBytes(InetAddress address) {
        return address.getAddress();
    }
}
