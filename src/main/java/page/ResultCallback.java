package page;

import com.didi.safety.onesdk.CollectResult;

/** Told the result of a collection flow. */
public interface ResultCallback {
    void onResult(CollectResult result);
}
