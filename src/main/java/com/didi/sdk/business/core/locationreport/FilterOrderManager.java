/*
 * Decides whether a broadcast order is intercepted by asking the registered FilterListener objects
 * in the order they were added. In handleOrder the first listener whose shouldFilter returns true
 * wins: its intercept code is reported through BroadOrderBusinessService and the order counts as
 * filtered. getReportModel walks the same list in the same order and returns the matching
 * listener's report model. Only addListener is synchronized; the two readers iterate the list
 * without taking that lock.
 */
package com.didi.sdk.business.core.locationreport;

import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService;
import com.didi.sdk.business.core.broadorder.api.FilterListener;
import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI;
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI;

import java.util.ArrayList;

public class FilterOrderManager {

    public final ArrayList<FilterListener> listeners = new ArrayList<>();

    /**
     * A null order returns true, so it counts as filtered. Otherwise the result is true only when
     * some listener filters the order. For example, with listeners A (false) then B (true), B's
     * code is reported, true is returned, and any listener after B is never asked.
     */
    public boolean handleOrder(BroadOrderI order) {

        if (order == null) {
            return true;
        }

        LocationReportBusinessServiceProviderImpl.logInfo("filterOrder OrderId:" + order.getOrderId());
        //当前存在监听者并且有一个返回true则拦截此单
        if (listeners.size() > 0) {
            for (FilterListener listener : listeners) {
                if (listener.shouldFilter(order)) {
                    BroadOrderBusinessService.getInstance().reportFilteredOrder(order, listener.getInterceptCode().getValue());
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized boolean addListener(FilterListener listener) {

        // Rejecting null keeps the iteration loops free of null entries. The same listener can be
        // added twice, and it is then consulted twice.
        if (listener == null) {
            return false;
        }
        return this.listeners.add(listener);
    }

    /**
     * Returns null when no listener is registered or when none filters the given order.
     */
    public FilterReportModelI getReportModel(FilterOrderI filterOrder) {

        if (listeners.size() <= 0) {
            return null;
        }
        for (FilterListener listener : listeners) {
            if (listener.shouldFilter(filterOrder)) {
                return  listener.getReportModel();
            }
        }
        return null;
    }
}
