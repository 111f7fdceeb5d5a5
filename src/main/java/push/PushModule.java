/*
 * Registered as an Initializer under the alias push; init passes the given context straight to
 * MessageCenter.init.
 */
package push;

import android.content.Context;

import com.didi.sdk.messagecenter.MessageCenter;

import app.api.Initializer;

@app.annotation.AliasInfo(alias = "push", value = Initializer.class)
public class PushModule implements Initializer {

    @Override
    public void init(Context context) {
        MessageCenter.init(context);
    }

}
