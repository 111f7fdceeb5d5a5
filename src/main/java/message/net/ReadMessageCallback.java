/*
 * Sends a request that marks one message as read, passing the message id as "msg_id". The object
 * acts as its own network callback. Both handlers are empty, so the outcome of the request is
 * ignored.
 */
package message.net;

import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;

public class ReadMessageCallback implements NetRequestCallback<BaseNetResponse> {
    public void markRead(String id) {
        // Unlike the message-list request, no thread type is set here, so the request manager's
        // default applies.
        NetParam netParam = new NetParam.Builder()
                .setHost("dReadMessage/index")
                .setUrl(RequestEnv.getInstance().getBaseUrl())
                .setSignatureEnabled(true)
                .addParam("msg_id", id)
                .build();
        NetRequestManager.getInstance().execute(netParam, this);
    }

    @Override
    public void onReceiveResponse(String s, BaseNetResponse baseNetResponse) {

    }

    @Override
    public void onReceiveError(String s, BaseNetResponse baseNetResponse) {

    }
}
