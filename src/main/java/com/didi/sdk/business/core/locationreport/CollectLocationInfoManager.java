package com.didi.sdk.business.core.locationreport;

import android.os.Bundle;

import com.didi.sdk.business.api.AppProvider;
import com.didi.sdk.business.api.BusinessSwitchHolder;
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessServiceProvider;
import com.didi.sdk.business.core.locationreport.api.interfaces.IReportListener;
import com.didi.sdk.business.core.locationreport.db.TrackManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the driver's track for the location report: while started, each fix of the location
 * manager is stored (with the reported business status) unless paused; a flush takes the stored
 * points (at most {@link LocationReportConstants#DEFAULT_UPLOAD_LOCATION_MAX_NUMBER}) with the
 * filtered orders and tells the report listeners. It starts when the driver goes online and stops
 * when he goes offline.
 */
public final class CollectLocationInfoManager implements DIDILocationListener,
        OnlineStateBusinessServiceProvider.OnlineStateListener2 {
    private static final CollectLocationInfoManager INSTANCE = new CollectLocationInfoManager();

    private final List<FilterOrderI> filteredOrders = new ArrayList<>();
    private volatile boolean running;
    private volatile boolean paused;
    private volatile int bizStatus = LocationReportBusinessServiceProvider.BizStatus.CODE_ACTIVE;

    public static CollectLocationInfoManager getInstance() {
        return INSTANCE;
    }

    private DIDILocationManager locations() {
        return DIDILocationManager.getInstance(AppProvider.getInstance().getAppContext());
    }

    public synchronized void startReport() {
        paused = false;
        if (running) return;
        DIDILocationUpdateOption option = locations().getDefaultLocationUpdateOption();
        option.setModuleKey("locationreport");
        running = locations().requestLocationUpdates(this, option) == 0;
        LocationReportBusinessServiceProviderImpl.logInfo("startReport running=" + running);
    }

    public void pauseReport() {
        paused = true;
        LocationReportBusinessServiceProviderImpl.logInfo("pauseReport");
    }

    public synchronized void stopReport() {
        if (!running) return;
        locations().removeLocationUpdateListener(this);
        running = false;
        LocationReportBusinessServiceProviderImpl.logInfo("stopReport");
        flushReport();
    }

    public void reportStatus(int status) {
        bizStatus = status;
        LocationReportBusinessServiceProviderImpl.logInfo("reportStatus " + status);
    }

    public void flushReport() {
        int points = TrackManager.flush(BusinessSwitchHolder.getInstance().getPhone(),
                LocationReportConstants.DEFAULT_UPLOAD_LOCATION_MAX_NUMBER);
        int orders;
        synchronized (filteredOrders) {
            orders = filteredOrders.size();
            filteredOrders.clear();
        }
        LocationReportBusinessServiceProviderImpl.logInfo("flushReport points=" + points
                + " filteredOrders=" + orders + " status=" + bizStatus);
        for (IReportListener listener : LocationReportBusinessService.getInstance().getReportListeners()) {
            listener.onReport();
        }
    }

    public void reportFilteredOrder(FilterOrderI report) {
        if (report == null) return;
        synchronized (filteredOrders) {
            filteredOrders.add(report);
        }
        LocationReportBusinessServiceProviderImpl.logInfo("filtered order " + report.getOrderId()
                + " code " + report.getInterceptCode());
    }

    @Override
    public void onLocationChanged(DIDILocation location) {
        if (paused) return;
        long id = TrackManager.insert(BusinessSwitchHolder.getInstance().getPhone(), location, bizStatus);
        LocationReportBusinessServiceProviderImpl.logInfo("track point " + id + ": "
                + location.getLatitude() + "," + location.getLongitude());
    }

    @Override
    public void onLocationError(int errNo, ErrInfo errInfo) {
        LocationReportBusinessServiceProviderImpl.logInfo("location error " + errNo + " " + errInfo.getErrMsg());
    }

    @Override
    public void onStartOn(boolean triggeredBySetOnline) {
    }

    @Override
    public void onEndOn(boolean triggeredBySetOnline) {
        LocationReportBusinessService.getInstance().startReport();
        LocationReportBusinessService.getInstance().reportStatus(LocationReportBusinessServiceProvider.BizStatus.CODE_ACTIVE);
    }

    @Override
    public void onStartOff(boolean triggeredBySetOnline, Bundle extras) {
    }

    @Override
    public void onEndOff(boolean triggeredBySetOnline, Bundle extras) {
        LocationReportBusinessService.getInstance().stopReport();
    }
}
