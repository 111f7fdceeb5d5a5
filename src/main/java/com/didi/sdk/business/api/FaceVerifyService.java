package com.didi.sdk.business.api;

import locator.ServiceLocator;

/** Face verification of the driver. */
public interface FaceVerifyService {

    /** What a verification is asked with. */
    class VerifyParams {
    }

    class VerifyRequest {
    }

    class TicketKey {
    }

    /** The outcome: a code (0 passed) and its message. */
    class VerifyResult {
        public int code;
        public String message;
    }

    interface VerifyListener {
    }

    interface TicketCallback {
    }

    interface VerifyCallback {
        void onResult(int flag);
    }

    interface ResultCallback {
        void onResult(VerifyResult result);
    }

    /** The registered provider, or null. */
    static FaceVerifyService getInstance() {
        return ServiceLocator.load(FaceVerifyService.class).get();
    }

    boolean canVerify(VerifyParams params);

    void startVerify(VerifyRequest request, VerifyListener listener);

    void bindTicket(TicketKey key, TicketCallback cb);

    void verifyWithCallback(VerifyRequest request, VerifyCallback cb);

    void verifyWithResult(VerifyParams params, ResultCallback cb);

    TicketProvider getTicketProvider();

    void setTicketProvider(TicketProvider provider);
}
