package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI;
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI;

/** A filter of broadcast orders: which orders it holds back, under which intercept code. */
public interface FilterListener {

    /** The code a filter reports its held-back orders under. */
    final class InterceptCode {
        private final int value;

        public InterceptCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    boolean shouldFilter(BroadOrderI order);

    /** A held-back order is this filter's when it carries this filter's intercept code. */
    default boolean shouldFilter(FilterOrderI filterOrder) {
        return filterOrder != null && filterOrder.getInterceptCode() == getInterceptCode().getValue();
    }

    InterceptCode getInterceptCode();

    FilterReportModelI getReportModel();
}
