/*
 * Provides a static init entry point that does nothing with its context.
 */
package app.security;

import android.content.Context;

public class SecurityInit {

    public static void init(Context context) {
    }
}
