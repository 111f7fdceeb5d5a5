/*
 * Wraps a PinController that shows a destination-confirmation pin on a map. It builds the
 * controller's PinConfig from a PoiSelectParam and passes the controller's BottomCardCallback
 * events, with logging, to an outer listener. start must run first, because setPinVisible,
 * getBubble, setDestinationLocation and destroy use pinController without a null check. The other
 * forwarding methods do nothing while no controller exists. destroy drops the outer listener,
 * unregisters this presenter from the controller and stops the pin.
 */
package com.sdk.address.address.confirm.search;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapPadding;
import com.didi.sdk.map.common.base.BottomCardCallback;
import com.didi.sdk.map.common.base.bubble.Bubble;
import com.didi.sdk.map.common.base.model.CommonAddressResult;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.sdk.address.fastframe.CollectionUtil;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

import app.map.SensingThresholds;
import app.map3.MapOverlay;
import app.poi.LogUtil2;

import pinconfig.PinConfig;
import pinconfig.StatusListener;

import java.util.List;

import pin.PinController;
import pin.PinControllerImpl;

/**
 * 扎针 presenter，用于构建配置和启动
 */

public class SearchPinPresenter implements BottomCardCallback {

    /**
     * Log tag passed to every LogUtil2 call in this class.
     */
    public static final String TAG = "SearchPin";
    public Context context;
    public Map map;
    public BottomCardCallback listener;
    public PoiSelectParam selectParam;

    /**
     * Null until start runs; each call to start creates a new controller from a freshly built
     * config.
     */
    public PinController pinController;

    /**
     * Set true by start and false by destroy; nothing in this class reads it.
     */
    public boolean started = false;

    public SearchPinPresenter(Context context, Map googleMap) {
        this.context = context;
        this.map = googleMap;
    }

    public void setPinOperation(String op) {
        if (pinController != null) {
            pinController.setOperation(op);
            LogUtil2.log(TAG, "setPinOperation op: " + op);
        }
    }

    public boolean isPinAt(LatLng latLng) {
        if (pinController != null) {
            return pinController.isPinAt(latLng);
        }
        return false;
    }

    /**
     * May be null; each callback below checks it first, so events that arrive while no listener is
     * set are dropped.
     */
    public void setListener(BottomCardCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onStartDragging() {
        LogUtil2.log(TAG, "onStartDragging");
        if (listener != null) {
            listener.onStartDragging();
        }
    }

    @Override
    public void onAddressResolved(CommonAddressResult address) {
        if (listener != null) {
            listener.onAddressResolved(address);
        }
    }

    /**
     * Logs base_info only when the address, its inner address and its base info are all present
     * and valid; the event is forwarded in every case, including a null address.
     */
    @Override
    public void onDestinationAddressChanged(CommonAddressResult address) {
        if (address != null && address.getAddress() != null
                && address.getAddress().isBaseInfoValid()) {
            LogUtil2.log(TAG, "onDestinationAddressChanged: " + address.getAddress().base_info);
        }
        if (listener != null) {
            listener.onDestinationAddressChanged(address);
        }
    }

    @Override
    public void onDestinationLoading(LatLng loadingLatlng, String operation) {
        LogUtil2.log(TAG, "onDestinationLoading: " + loadingLatlng);
        if (listener != null) {
            listener.onDestinationLoading(loadingLatlng, operation);
        }
    }

    @Override
    public void onFetchAddressFailed(LatLng latLng, String operation) {
        LogUtil2.log(TAG, "onFetchAddressFailed");
        if (listener != null) {
            listener.onFetchAddressFailed(latLng, operation);
        }
    }


    /**
     * selectParam must be assigned before buildConfig, which reads its fields; a null param makes
     * buildConfig throw NullPointerException. Registering this presenter as a listener is what
     * routes the controller's events into the relay methods above.
     */
    public void start(final PoiSelectParam param) {
        selectParam = param;
        pinController = new PinControllerImpl(buildConfig());
        pinController.addListener(this);
        started = true;
    }

    /**
     * Null-safe, but pinController is kept after stopping, so later calls still reach the stopped
     * controller.
     */
    public void stopPin() {
        if (pinController != null) {
            pinController.stop();
            LogUtil2.log(TAG, "stop...");
        }
    }

    public boolean isPinVisible() {
        if (pinController != null) {
            return pinController.isPinVisible();
        }
        return false;
    }

    /**
     * Throws NullPointerException if start has not run yet.
     */
    public void setPinVisible(boolean visible) {
        pinController.setVisible(visible);

    }


    /**
     * Unchecked cast: the type the caller assigns to decides T, and a mismatch fails only at the
     * caller. The mode string matches the one used in buildConfig.
     */
    public <T extends Bubble> T getBubble(Class cls) {
        return (T) pinController.getBubble(cls, "destination_confirm_mode");
    }

    public void setAbsorbAddress(RpcPoi poi, String op) {
        if (pinController != null) {
            pinController.setAbsorbAddress(poi, op);
            LogUtil2.log(TAG, "setAbsorbAddress...: " + poi);
        }
    }

    public void setSugRecPoi(RpcPoi poi) {
        if (pinController != null) {
            pinController.setSugRecPoi(poi);
            LogUtil2.log(TAG, "setSugRecPoi poi: " + poi);
        }
    }

    /**
     * Padding is derived from the context on each call, and withAnimation is passed to moveTo
     * negated. Throws NullPointerException if start has not run yet.
     */
    public void setDestinationLocation(LatLng latLng,
                                       final boolean withAnimation,
                                       Float toZoom,
                                       boolean tiltScale, String operation) {
        LogUtil2.log(TAG, "setDestinationLocation set loc move to: " + latLng);
        MapPadding padding = SensingThresholds.getPadding(context);
        pinController.moveTo(latLng, operation, padding, tiltScale, !withAnimation, toZoom);
    }

    public void guideBestView(MapPadding padding, LatLng latLng, List<MapOverlay> iMapElements, String operation) {
        // A null or empty element list is logged as size 0 rather than failing.
        LogUtil2.log(TAG, "doGuideBestView--source:" + operation + "--padding=" + padding + "--iMapElements.size=" + (CollectionUtil.isEmpty(iMapElements) ? 0 : iMapElements.size()));
        if (pinController != null) {
            pinController.guideBestView(padding, latLng, iMapElements);
        }

    }

    /**
     * The uid and token are copied only when a user-info callback exists. The start and end POIs
     * are set only when their pair exists and isRpcPoiValid passes; otherwise the builder leaves
     * them unset. The config is always built enabled and in destination_confirm_mode.
     */
    public final PinConfig buildConfig() {
        PinConfig.Builder builder = new PinConfig.Builder(context,
                map,
                selectParam.productid,
                selectParam.accKey,
                "destination_confirm_mode");
        builder.setCallerId(selectParam.callerId);
        if (selectParam.getUserInfoCallback != null) {
            builder.setUid(selectParam.getUserInfoCallback.getUid());
            builder.setToken(selectParam.getUserInfoCallback.getToken());
        }
        if (selectParam.startPoiAddressPair != null && selectParam.startPoiAddressPair.isRpcPoiValid()) {
            builder.setStartPoi(selectParam.startPoiAddressPair.rpcPoi);
        }
        if (selectParam.endPoiAddressPair != null && selectParam.endPoiAddressPair.isRpcPoiValid()) {
            builder.setEndPoi(selectParam.endPoiAddressPair.rpcPoi);
        }
        builder.setAccessKeyId(selectParam.accessKeyId);
        builder.setEnabled(true);
        return builder.build();
    }


    /**
     * The outer listener is cleared and this presenter unregistered before stopPin, so events the
     * controller emits while stopping are not relayed. Throws NullPointerException at
     * removeListener if start never ran.
     */
    public void destroy() {
        started = false;
        LogUtil2.log(TAG, "destroy");
        listener = null;
        pinController.removeListener(this);
        stopPin();
    }

    @NonNull
    public final StatusListener convertLocation(DIDILocation didiLocation) {
        StatusListener statusListener = new StatusListener();
        statusListener.latitude = didiLocation.getLatitude();
        statusListener.longitude = didiLocation.getLongitude();
        statusListener.accuracy = didiLocation.getAccuracy();
        statusListener.altitude = didiLocation.getAltitude();
        statusListener.bearing = didiLocation.getBearing();
        statusListener.speed = didiLocation.getSpeed();
        statusListener.time = didiLocation.getTime();
        statusListener.provider = didiLocation.getProvider();
        statusListener.extras = didiLocation.getExtras();
        return statusListener;
    }

}
