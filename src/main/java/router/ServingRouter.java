package router;

import com.didi.sdk.business.api.BusinessApi;

/** Routes to the serving (in-trip) pages; its delegate names those pages for tracking. */
public final class ServingRouter {
    private static final ServingRouter INSTANCE = new ServingRouter();

    private final BusinessApi.Callback delegate = fragment -> null;

    public static ServingRouter getInstance() {
        return INSTANCE;
    }

    public BusinessApi.Callback getDelegate() {
        return delegate;
    }
}
