/*
 * Contract that resolves a channel name string from a given Android Context.
 */
package app.api;

import android.content.Context;

public interface ChannelProvider {

    String getChannelName(Context context);
}
