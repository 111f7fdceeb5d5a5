/*
 * Implements the location-report provider registered under the
 * LocationReportBusinessServiceProvider alias. It keeps a concurrent set of report listeners and
 * forwards report lifecycle calls to the CollectLocationInfoManager singleton. Start, pause, stop,
 * status, flush and filtered-order calls are forwarded only while the business switch config has
 * location reporting enabled; otherwise they do nothing. init and listener add/remove run whatever
 * the switch says. The static logging helpers are also used by FilterOrderManager.
 */
package com.didi.sdk.business.core.locationreport;

import androidx.annotation.Nullable;

import app.annotation.AliasInfo;
import com.didi.sdk.business.api.BusinessSwitchHolder;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessServiceProvider;
import com.didi.sdk.business.core.locationreport.api.interfaces.IReportListener;
import com.didi.sdk.business.core.locationreport.db.TrackManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@AliasInfo(LocationReportBusinessServiceProvider.class)
public class LocationReportBusinessServiceProviderImpl implements LocationReportBusinessServiceProvider {

    /**
     * Backed by a ConcurrentHashMap, so listeners can be added, removed and copied from different
     * threads. Adding the same listener twice leaves one entry, and adding null throws
     * NullPointerException.
     */
    public Set<IReportListener> reportListeners = Collections.newSetFromMap(new ConcurrentHashMap<IReportListener, Boolean>());

    /**
     * Every message logged here goes out under the fixed "loc-report" tag.
     */
    public static void logInfo(String info) {
        Logger2.getInstance().info("loc-report", info);
    }

    public static void logWithTag(String tag, String info) {
        Logger2.getInstance().info(tag, info);
    }

    public static void logError(String tag, String info, Throwable exception) {
        Logger2.getInstance().error(tag, info, exception);
    }

    @Override
    public void init() {
        // Initializes TrackManager without checking the location-report switch.
        TrackManager.init();
    }

    @Override
    public void addReportListener(IReportListener listener) {
        reportListeners.add(listener);
    }

    @Override
    public void startReport() {
        // The switch is read again on every call, so turning it off stops later calls from
        // reaching the collector at once.
        if (BusinessSwitchHolder.getInstance().getConfig().isLocationReportEnabled()) {
            CollectLocationInfoManager.getInstance().startReport();
        }
    }

    @Override
    public List<IReportListener> getReportListeners() {
        // Returns a fresh copy, so callers can iterate or change it without touching the
        // registered set.
        return new ArrayList<>(reportListeners);
    }

    @Override
    public void pauseReport() {
        if (BusinessSwitchHolder.getInstance().getConfig().isLocationReportEnabled()) {
            CollectLocationInfoManager.getInstance().pauseReport();
        }
    }

    @Override
    public void stopReport() {
        if (BusinessSwitchHolder.getInstance().getConfig().isLocationReportEnabled()) {
            CollectLocationInfoManager.getInstance().stopReport();
        }
    }

    @Override
    public void reportStatus(int bizStatus) {
        if (BusinessSwitchHolder.getInstance().getConfig().isLocationReportEnabled()) {
            CollectLocationInfoManager.getInstance().reportStatus(bizStatus);
        }
    }

    @Override
    public void flushReport() {
        if (BusinessSwitchHolder.getInstance().getConfig().isLocationReportEnabled()) {
            CollectLocationInfoManager.getInstance().flushReport();
        }
    }

    @Override
    public void removeReportListener(IReportListener listener) {
        // Removing a listener that was never added leaves the set unchanged.
        reportListeners.remove(listener);
    }

    @Override
    public void reportFilteredOrder(@Nullable FilterOrderI report) {
        // The report may be null and is passed on as is.
        if (BusinessSwitchHolder.getInstance().getConfig().isLocationReportEnabled()) {
            CollectLocationInfoManager.getInstance().reportFilteredOrder(report);
        }
    }
}
