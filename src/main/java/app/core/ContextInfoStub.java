/*
 * Returns null for any Context, including null, so callers must check.
 */
package app.core;

import android.content.Context;

public class ContextInfoStub {
    public String getInfo(Context context) {
        return null;
    }
}
