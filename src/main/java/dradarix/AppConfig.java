/*
 * Host-supplied context and debug flag, with an empty default tag.
 */
package dradarix;

import android.content.Context;

public interface AppConfig {

    Context getAppContext();

    boolean isDebug();

    default String getTag() {
        return "";
    }

}
