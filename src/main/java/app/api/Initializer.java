/*
 * Contract for a single setup call that receives an Android Context.
 */
package app.api;

import android.content.Context;

public interface Initializer {
    void init(Context context);
}
