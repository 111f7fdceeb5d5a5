/*
 * Implements FaceVerifyService on top of the FaceVerifyManager.INSTANCE singleton, passing the
 * verify and ticket calls straight to it. Before they reach the manager, the two callback-based
 * verify entry points wrap a non-null callback. ProxyCallback only forwards the flag.
 * TicketExpiryCallback forwards the result and then starts a logout when the manager reports the
 * ticket as expired. The caller's ticket provider is kept in a field, and its current ticket is
 * pushed into the manager when it is set.
 */
package faceverify;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.annotation.AliasInfo;

import com.didi.sdk.business.api.BusinessSwitchHolder;
import com.didi.sdk.business.api.FaceVerifyService;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.api.TicketProvider;

@AliasInfo(FaceVerifyService.class)
public class FaceVerifyServiceImpl implements FaceVerifyService {

    @Override
    public boolean canVerify(@Nullable VerifyParams params) {
        return FaceVerifyManager.INSTANCE.canVerify(params);
    }

    @Override
    public void startVerify(@NonNull VerifyRequest request, @Nullable VerifyListener listener) {
        FaceVerifyManager.INSTANCE.startVerify(request, listener);
    }

    @Override
    public void bindTicket(@NonNull TicketKey key, @Nullable TicketCallback cb) {
        FaceVerifyManager.INSTANCE.bindTicket(key, cb);
    }

    @Override
    public void verifyWithCallback(@NonNull VerifyRequest request, @Nullable VerifyCallback cb) {
        // Goes through runVerify so that the callback is wrapped before the manager sees it.
        runVerify(request, cb);
    }

    @Override
    public void verifyWithResult(@NonNull VerifyParams params, @Nullable ResultCallback cb) {
        // Goes through runCallbackVerify so that the ticket-expiry check is attached to the
        // callback.
        runCallbackVerify(params, cb);
    }

    @Override
    @NonNull
    public TicketProvider getTicketProvider() {
        // Holds null until setTicketProvider has run once.
        return ticketProvider;
    }

    public final void runVerify(VerifyRequest request, VerifyCallback cb) {
        // A null callback stays null rather than being wrapped, so ProxyCallback never holds a
        // null delegate.
        cb = cb == null ? null : new ProxyCallback(cb);
        FaceVerifyManager.INSTANCE.verifyWithCallback(request, cb);
    }

    public final void runCallbackVerify(VerifyParams params, ResultCallback cb) {
        // With a null callback no wrapper is made, so this class's expiry check and logout are
        // skipped.
        cb = cb == null ? null : new TicketExpiryCallback(cb);
        FaceVerifyManager.INSTANCE.verifyWithResult(params, cb);
    }

    @Override
    public void setTicketProvider(@NonNull TicketProvider provider) {
        this.ticketProvider = provider;
        // The ticket is read once, at set time, and handed to the manager as a value.
        FaceVerifyManager.INSTANCE.setTicket(provider.getTicket());
    }

    public static class ProxyCallback implements VerifyCallback {

        public ProxyCallback(@NonNull VerifyCallback delegate) {
            this.delegate = delegate;
        }

        public VerifyCallback delegate;

        @Override
        public void onResult(@NonNull int flag) {
            delegate.onResult(flag);
        }
    }

    /**
     * Logs the user out after forwarding a result whose ticket has expired.
     */
    public static class TicketExpiryCallback implements ResultCallback {

        public ResultCallback delegate;

        public TicketExpiryCallback(@NonNull ResultCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onResult(@NonNull VerifyResult result) {
            // The delegate sees the result before any logout starts.
            delegate.onResult(result);
            // Expiry is judged by the manager from the same result object that was just forwarded.
            if (FaceVerifyManager.INSTANCE.isTicketExpired(result)) {
                Logger2.getInstance().info(LOG_TAG, "logout. (ticket expired！)");
                Bundle bundle = new Bundle();
                bundle.putInt("logout_scene", 4);
                BusinessSwitchHolder.getInstance().logout(bundle);
            }
        }
    }

    /**
     * Prefix for log messages from this class and its nested callbacks.
     */
    public static final String LOG_TAG = "FaceVerifyServiceImpl -> ";

    public TicketProvider ticketProvider;

}
