package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.business.api.MapServiceProvider;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.session.OrderStateProvider;

/**
 * An order as the order-serving module gives it: its id, status, product, payment and the
 * in-trip recording setting, and its state as the app's order-state type reads it.
 */
public class NOrderInfo implements OrderStateProvider {

    /** Order statuses, in the order a trip goes through them. */
    public static final int STATUS_ACCEPTED = 1;
    public static final int STATUS_ARRIVED = 2;
    public static final int STATUS_ON_BOARD = 3;
    public static final int STATUS_PRE_FINISHED = 4;
    public static final int STATUS_FINISHED = 5;
    public static final int STATUS_PAID = 6;
    public static final int STATUS_EVALUATED = 7;
    public static final int STATUS_CANCELED = 8;
    public static final int STATUS_TIMEOUT = 9;

    @SerializedName("oid")
    public String mOrderId;
    @SerializedName("status")
    public int mStatus;
    @SerializedName("base_product_id")
    public int baseProductId;
    @SerializedName("record_info")
    public RecordInfo mRecordInfo;
    @SerializedName("is_pre_pay")
    public boolean mPrePay;
    @SerializedName("is_carpool")
    public boolean mCarpool;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("description")
    public String mDescription;
    @SerializedName("driver_phone")
    public String mDriverPhone;
    @SerializedName("order_type")
    public int mOrderType;

    /** While the order may be recorded: its recording flag is on and it has not timed out. */
    @Override
    public boolean isOrderServing() {
        return mRecordInfo != null && mRecordInfo.flag == RecordInfo.FLAG_RECORD && !isTimeout();
    }

    @Override
    public int getState() {
        return mStatus >= STATUS_ACCEPTED && mStatus < STATUS_CANCELED ? STATE_ONGOING : STATE_IDLE;
    }

    @Override
    public int getOrderStatus() {
        return mStatus;
    }

    @Override
    public int getStatusCode() {
        return mStatus;
    }

    @Override
    public boolean isCancelable() {
        return mStatus < STATUS_ON_BOARD;
    }

    @Override
    public boolean isInService() {
        return mStatus == STATUS_ON_BOARD;
    }

    @Override
    public boolean isSelfDrive() {
        return false;
    }

    @Override
    public boolean isCarpool() {
        return mCarpool;
    }

    @Override
    public boolean isPaid() {
        return mStatus == STATUS_PAID || mStatus == STATUS_EVALUATED;
    }

    @Override
    public boolean isPrePay() {
        return mPrePay;
    }

    @Override
    public boolean isPaying() {
        return mStatus == STATUS_FINISHED;
    }

    @Override
    public boolean isRefunded() {
        return false;
    }

    @Override
    public boolean isTimeout() {
        return mStatus == STATUS_TIMEOUT;
    }

    @Override
    public boolean isDriverArrived() {
        return mStatus >= STATUS_ARRIVED && mStatus < STATUS_CANCELED;
    }

    @Override
    public boolean isPassengerOnBoard() {
        return mStatus >= STATUS_ON_BOARD && mStatus < STATUS_CANCELED;
    }

    @Override
    public boolean isEvaluated() {
        return mStatus == STATUS_EVALUATED;
    }

    @Override
    public boolean isSharedRide() {
        return mCarpool;
    }

    @Override
    public boolean isNewOrder() {
        return mStatus == STATUS_ACCEPTED;
    }

    @Override
    public boolean isAirport() {
        return false;
    }

    @Override
    public int getOrderType() {
        return mOrderType;
    }

    @Override
    public boolean isRoundTrip() {
        return false;
    }

    @Override
    public boolean isOrderFinished() {
        return mStatus >= STATUS_PRE_FINISHED && mStatus <= STATUS_EVALUATED;
    }

    @Override
    public boolean isDeleted() {
        return mStatus == STATUS_CANCELED;
    }

    @Override
    public MapServiceProvider.Poi getStartPoi() {
        return null;
    }

    @Override
    public MapServiceProvider.Poi getEndPoi() {
        return null;
    }

    @Override
    public List<MapServiceProvider.Poi> getViaPois() {
        return new ArrayList<>();
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getDescription() {
        return mDescription;
    }

    @Override
    public String getDriverPhone() {
        return mDriverPhone;
    }

    @Override
    public boolean isRouteChanged() {
        return false;
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }
}
