/*
 * Process-wide facade over whichever LocationReportBusinessServiceProvider implementation the
 * ServiceLocator loads. The nested holder creates the single instance on the first getInstance
 * call, and the constructor resolves the provider once. Every interface method then forwards to
 * that provider and does nothing when it is null. In that case getReportListeners returns null, so
 * callers need no provider checks but must handle a null list.
 */
package com.didi.sdk.business.core.locationreport.api;

import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.locationreport.api.interfaces.IReportListener;

import java.util.List;

import locator.ServiceLocator;

/**
 * 位置上报业务实现类
 */
public final class LocationReportBusinessService implements LocationReportBusinessServiceProvider {

    /**
     * Class initialization of the holder creates the instance exactly once, on first access,
     * without explicit locking.
     */
    public final static LocationReportBusinessService getInstance() {
        return Singleton.instance;
    }

    public static final class Singleton {

        public static final LocationReportBusinessService instance = new LocationReportBusinessService();

        private Singleton() {}
    }

    /**
     * Final and set only in the constructor, so the provider is fixed for the lifetime of the
     * singleton.
     */
    public final LocationReportBusinessServiceProvider provider;

    private LocationReportBusinessService() {
        // The located object is cast to the provider interface; each method below checks the field
        // for null before using it.
        provider = ((LocationReportBusinessServiceProvider) ServiceLocator.load(LocationReportBusinessServiceProvider.class)
                .get());
    }

    @Override
    public final void init() {
        LocationReportBusinessServiceProvider provider = this.provider;
        if (provider != null) {
            provider.init();
        }
    }

    @Override
    public final void addReportListener(IReportListener listener) {
        LocationReportBusinessServiceProvider provider = this.provider;
        if (provider != null) {
            provider.addReportListener(listener);
        }
    }

    @Override
    public final void startReport() {
        LocationReportBusinessServiceProvider provider = this.provider;
        if (provider != null) {
            provider.startReport();
        }
    }

    @Override
    public final List<IReportListener> getReportListeners() {
        LocationReportBusinessServiceProvider provider = this.provider;
        // Returns null without a provider, whereas the implementation returns a copied list.
        return provider != null ? provider.getReportListeners() : null;
    }

    @Override
    public final void pauseReport() {
        LocationReportBusinessServiceProvider provider = this.provider;
        if (provider != null) {
            provider.pauseReport();
        }
    }

    @Override
    public final void stopReport() {
        LocationReportBusinessServiceProvider provider = this.provider;
        if (provider != null) {
            provider.stopReport();
        }
    }

    @Override
    public final void reportStatus(int status) {
        // The status is passed through unchanged and is meant to be one of the BizStatus codes.
        LocationReportBusinessServiceProvider provider = this.provider;
        if (provider != null) {
            provider.reportStatus(status);
        }
    }

    @Override
    public final void flushReport() {
        LocationReportBusinessServiceProvider provider = this.provider;
        if (provider != null) {
            provider.flushReport();
        }
    }

    @Override
    public final void removeReportListener(IReportListener listener) {
        LocationReportBusinessServiceProvider provider = this.provider;
        if (provider != null) {
            provider.removeReportListener(listener);
        }
    }

    @Override
    public final void reportFilteredOrder(FilterOrderI filterOrder) {
        LocationReportBusinessServiceProvider provider = this.provider;
        if (provider != null) {
            provider.reportFilteredOrder(filterOrder);
        }
    }
}
