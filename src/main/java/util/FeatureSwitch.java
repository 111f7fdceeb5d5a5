package util;

import com.didichuxing.apollo.sdk.Apollo;

/** Feature switches, read from the remote-config toggles; a switch without a toggle is off. */
public final class FeatureSwitch {

    private FeatureSwitch() {
    }

    public static boolean isEnabled(String name) {
        return Apollo.ndeenihhtntueenrredefprisy(name).allow();
    }
}
