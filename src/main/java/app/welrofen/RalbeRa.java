/*
 * Singleton facade that forwards detect calls to the RalbeRaApi implementation found by the
 * service locator, and does nothing when the lookup gave null.
 */
package app.welrofen;

import android.content.Context;

import locator.ServiceLocator;

public final class RalbeRa implements RalbeRaApi {

    // Registered implementation; null when none is available
    public final RalbeRaApi delegate;

    private RalbeRa() {
        this.delegate = ServiceLocator
                .load(RalbeRaApi.class)
                .get();
    }

    /**
     * Holder class delays creating the instance, and so the locator lookup, until getInstance
     * first reads it; class initialization makes that happen only once.
     */
    public static final class InstanceHolder {
        public static final RalbeRa instance = new RalbeRa();
    }

    public static RalbeRa getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void detect(Context ctx, int openAppMethod) {
        if (delegate != null) {
            delegate.detect(ctx, openAppMethod);
        }
    }
}
