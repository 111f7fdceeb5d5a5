package faceverify;

import com.didi.sdk.business.api.FaceVerifyService.ResultCallback;
import com.didi.sdk.business.api.FaceVerifyService.TicketCallback;
import com.didi.sdk.business.api.FaceVerifyService.TicketKey;
import com.didi.sdk.business.api.FaceVerifyService.VerifyCallback;
import com.didi.sdk.business.api.FaceVerifyService.VerifyListener;
import com.didi.sdk.business.api.FaceVerifyService.VerifyParams;
import com.didi.sdk.business.api.FaceVerifyService.VerifyRequest;
import com.didi.sdk.business.api.FaceVerifyService.VerifyResult;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;

/**
 * Stand-in for the face verification SDK. There is no camera here, so no face is captured: a
 * verification posts the driver's ticket to the SDK's server at the base-URL setting
 * ("face/verify") and answers what the server says, a code (0 passed) and a message; an HTTP
 * error answers its status as the code, and 401 means the ticket has expired.
 */
public final class FaceVerifyManager {

    public static final FaceVerifyManager INSTANCE = new FaceVerifyManager();

    /** The code of an answer whose ticket has expired. */
    public static final int TICKET_EXPIRED = 401;

    private volatile String ticket;

    private FaceVerifyManager() {
    }

    public void setTicket(String value) {
        ticket = value;
    }

    /** A verification needs the driver's ticket. */
    public boolean canVerify(VerifyParams params) {
        return ticket != null && !ticket.isEmpty();
    }

    public void startVerify(VerifyRequest request, VerifyListener listener) {
        verify(null);
    }

    public void bindTicket(TicketKey key, TicketCallback cb) {
    }

    public void verifyWithCallback(VerifyRequest request, VerifyCallback cb) {
        verify(result -> {
            if (cb != null) cb.onResult(result.code);
        });
    }

    public void verifyWithResult(VerifyParams params, ResultCallback cb) {
        verify(cb);
    }

    public boolean isTicketExpired(VerifyResult result) {
        return result != null && result.code == TICKET_EXPIRED;
    }

    private void verify(ResultCallback cb) {
        NetParam param = new NetParam.Builder().setHost("face/verify").setRequestType(NetRequestType.POST)
                .addParam("ticket", ticket == null ? "" : ticket).build();
        NetRequestManager.getInstance().execute(param, new NetRequestCallback<VerifyResult>() {
            @Override
            public void onReceiveResponse(String id, VerifyResult result) {
                if (cb != null) cb.onResult(result);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                VerifyResult result = new VerifyResult();
                result.code = response.errno;
                result.message = response.errmsg;
                if (cb != null) cb.onResult(result);
            }
        });
    }
}
