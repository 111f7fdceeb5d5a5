/*
 * Builds OkHttp's RealInterceptorChain by reflection, picking an argument layout from the
 * constructor's parameter count of 11, 9 or 8. Class initialization resolves the library version
 * and sets legacyChain by comparing it with 3.14.0; createChain caches the constructors it finds
 * in static fields shared by all callers.
 */
package app.util2;

import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Version;
import okhttp3.internal.http.RealInterceptorChain;

public class OkHttpCompat {

    public static String okHttpVersion;

    public static boolean legacyChain;
    public static Constructor<?> transmitterCtor;
    public static Constructor<?> chainCtor;

    // parameter count of the RealInterceptorChain constructor, 0 until first read
    public static int paramCount;

    static {
        // detect version
        resolveUserAgent();
        if (!TextUtils.isEmpty(okHttpVersion)) {
            // Example: 3.12.1 against 3.14.0 matches on 3, then 12 versus 14 gives -2, so
            // legacyChain is true; 4.9.0 gives 1 and false; an empty version leaves it false.
            legacyChain = compareVersions(okHttpVersion, "3.14.0") <= 0;
        }
        paramCount = 0;
    }

    public static Interceptor.Chain createChain(Call call, List<Interceptor> addInterceptors, Request request, OkHttpClient client) throws Throwable {
        try {
            if (paramCount == 0) {
                // Uses the first entry of getConstructors; paramCount then picks the argument
                // layout.
                chainCtor = RealInterceptorChain.class.getConstructors()[0];
                paramCount = chainCtor.getParameterTypes().length;
            }

            int connectTimeoutMillis = client.connectTimeoutMillis();
            int readTimeoutMillis = client.readTimeoutMillis();
            int writeTimeoutMillis = client.writeTimeoutMillis();

            RealInterceptorChain culChain = null;
            if (paramCount == 11) {
                // Index 0 makes the chain start at the first interceptor in addInterceptors.
                culChain = (RealInterceptorChain) chainCtor.newInstance(addInterceptors, null, null, null, 0, request,
                        call, null, connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis);
            } else if (paramCount == 9) {
                // The Transmitter class is loaded by name and its constructor cached, so the
                // lookup happens only once, while each call still builds a new Transmitter.
                if (transmitterCtor == null) {
                    Class<?> aClass = Class.forName("okhttp3.internal.connection.Transmitter");
                    transmitterCtor = aClass.getConstructors()[0];
                }
                culChain = (RealInterceptorChain) chainCtor.newInstance(addInterceptors, transmitterCtor.newInstance(client, call), null, 0, request,
                        call, connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis);

            } else if (paramCount == 8) {
                culChain = (RealInterceptorChain) chainCtor.newInstance(call, addInterceptors, 0, null, request,
                        connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis);
            }
            // Null when the parameter count matches none of 11, 9 or 8.
            return culChain;
        } catch (Throwable t) {
            // The trace is printed and the same Throwable rethrown, so callers still see
            // reflection failures.
            t.printStackTrace();
            throw t;
        }
    }

    public static int compareVersions(String v1, String v2) {

        String[] s1 = v1.split("\\.");
        String[] s2 = v2.split("\\.");

        int cmp = 0;
        int min = Math.min(s1.length, s2.length);
        for (int i = 0; i < min; ++i) {
            String s = s1[i];
            String s0 = s2[i];
            // Shorter segments sort first, so 9 precedes 10 although string order would put it
            // after; segments of equal length fall back to string comparison.
            cmp = s.length() - s0.length();

            if (cmp == 0) {
                cmp = s.compareTo(s0);
            }
            if (cmp != 0) {
                break;
            }
        }
        // With an equal common prefix, more segments wins, so 3.14 against 3.14.0 gives -1.
        return (cmp == 0) ? s1.length - s2.length : cmp;
    }

    public static boolean isLegacyChain() {
        return legacyChain;
    }

    public static String resolveUserAgent() {
        // An empty string also counts as cached, so a failed detection is not retried.
        if (okHttpVersion != null) {
            return okHttpVersion;
        }
        String version = "";
        try {
            Method method = Version.class.getDeclaredMethod("userAgent");
            version = (String) method.invoke(null);
            // A user agent such as okhttp/3.12.1 yields 3.12.1, the part after the slash.
            version = version.split("/")[1];
        } catch (Exception e) {}
        try {
            // Tried even when the method lookup succeeded; a readable field value replaces that
            // result.
            Field userAgent = Version.class.getDeclaredField("userAgent");
            version = (String) userAgent.get(null);
            version = version.split("/")[1];
        } catch (Exception e) {}

        if (TextUtils.isEmpty(version)) {
            try {
                Class<?> cls = Class.forName("okhttp3.OkHttp");
                Field field = cls.getDeclaredField("VERSION");
                version = (String) field.get(null);
            } catch (Exception e) {}
        }
        okHttpVersion = version != null ? version : "";
        return okHttpVersion;
    }

}
