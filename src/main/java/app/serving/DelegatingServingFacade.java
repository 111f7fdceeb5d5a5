/*
 * Singleton that forwards every ServingFacade call to an implementation obtained from
 * ServiceLocator in the constructor. The instance is built on first access to Holder, normally
 * through getInstance, so the lookup runs then and under the JVM's class-initialisation lock.
 * Every method checks the delegate first: with no delegate, object getters return null, boolean
 * queries return false and actions do nothing.
 */
package app.serving;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.serving.CancelProcessor;
import com.didi.sdk.business.api.BusinessApi;

import locator.ServiceLocator;

public final class DelegatingServingFacade implements ServingFacade {

    public static final DelegatingServingFacade getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Null when the locator yields no implementation; being final, it never changes after
     * construction, so that state lasts for the instance's life.
     */
    public final ServingFacade delegate;

    public DelegatingServingFacade() {
        delegate = (ServingFacade) ServiceLocator.load(ServingFacade.class).get();
    }

    @Override
    public final ServingListener getListener() {
        // Gives null instead of throwing when there is no delegate, so callers must handle null.
        return delegate != null ? delegate.getListener() : null;
    }

    @Override
    public final SpeechService getService() {
        return delegate != null ? delegate.getService() : null;
    }

    @Override
    public final SceneParams getSceneParams() {
        return delegate != null ? delegate.getSceneParams() : null;
    }

    @Override
    public final BusinessApi.Callback getServingCallback() {
        return delegate != null ? delegate.getServingCallback() : null;
    }

    @Override
    public final ServingController getController() {
        return delegate != null ? delegate.getController() : null;
    }

    @Override
    public final CancelProcessor getCancelProcessor() {
        return delegate != null ? delegate.getCancelProcessor() : null;
    }

    @Override
    public final ServingMarker getServingState() {
        return delegate != null ? delegate.getServingState() : null;
    }

    @Override
    public final boolean isReady() {
        // The short-circuit && returns false without a delegate, so the service reads as not ready
        // rather than failing.
        return delegate != null && delegate.isReady();
    }

    @Override
    public final boolean isActive() {
        return delegate != null && delegate.isActive();
    }

    @Override
    public final boolean isRunning() {
        return delegate != null && delegate.isRunning();
    }

    @Override
    public final boolean isShowing(Activity context) {
        return delegate != null && delegate.isShowing(context);
    }

    /** Whether the activity is the serving page, the one the facade shows. */
    public final boolean isServingPage(Activity activity) {
        // Same result as isShowing, so it is false whenever there is no delegate.
        return isShowing(activity);
    }

    @Override
    public final boolean isEnabled() {
        return delegate != null && delegate.isEnabled();
    }

    @Override
    public final void setScene(String scene) {
        // Without a delegate the scene is dropped, not kept for later, since the delegate cannot
        // be set afterwards.
        if (delegate != null) delegate.setScene(scene);
    }

    @Override
    public final void openPage(Activity context, String fromScene) {
        if (delegate != null) delegate.openPage(context, fromScene);
    }

    @Override
    public final void openFragmentPage(FragmentActivity context, String fromScene) {
        if (delegate != null) delegate.openFragmentPage(context, fromScene);
    }

    @Override
    public final void reset() {
        if (delegate != null) delegate.reset();
    }

    @Override
    public final void release() {
        if (delegate != null) delegate.release();
    }

    public static final class Holder {
        /**
         * Created when Holder is first initialised, which runs the constructor and the locator
         * lookup exactly once for this shared instance.
         */
        public static final DelegatingServingFacade INSTANCE = new DelegatingServingFacade();
    }
}
