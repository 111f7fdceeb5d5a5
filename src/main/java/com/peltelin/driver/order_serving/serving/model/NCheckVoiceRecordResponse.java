package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The answer of the recording check: the orders whose recording goes on after the trip, and for how long. */
public class NCheckVoiceRecordResponse extends BaseNetResponse {

    public Data data;

    public static class Data {
        @SerializedName("order_list")
        public ArrayList<RecordData> orderList;

        public static class RecordData {
            @SerializedName("oid")
            public String orderId;
            @SerializedName("base_product_id")
            public int baseProductId;
            /** Seconds that the recording goes on for. */
            @SerializedName("voice_record_extension_time")
            public Long voiceRecordExtensionTime;
        }
    }
}
