package com.sdk.poibase.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A POI as the POI service returns it.
 */
public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;
    /** The search that found this POI. */
    public String searchId;

    public RpcPoi() {
    }

    public RpcPoi(RpcPoiBaseInfo baseInfo) {
        this.base_info = baseInfo;
    }

    /** Whether the base data is there and places the POI somewhere other than 0,0. */
    public boolean ndeenihhtntueenrredebbguz() {
        return base_info != null && (base_info.lat != 0.0d || base_info.lng != 0.0d);
    }

    /** Whether there is base data with a place (lat, lng) to go to. */
    public boolean isBaseInfoValid() {
        return ndeenihhtntueenrredebbguz();
    }

    /** Whether the POI is a drop-off point, which the service marks in its extended data. */
    public boolean isDropOff() {
        return extend_info != null && extend_info.enableEnterConfirmDropOffPage;
    }

    @Override
    public String toString() {
        return "RpcPoi{" + base_info + "}";
    }

    /** The POI's extended data. */
    public static class RpcPoiExtendInfo implements Serializable {
        public boolean enableEnterConfirmDropOffPage;
        public DropOffBubbleInfo dropOffBubbleInfo;
    }

    /** The texts of the bubble over a drop-off point. */
    public static class DropOffBubbleInfo implements Serializable {
        public ContentAndColor bubbleTop;
        public BubbleBottom bubbleBottom;
    }

    /** The bubble's lower text, with colours per part. */
    public static class BubbleBottom extends ContentAndColor {
        public ArrayList<ContentAttribute> contentattribute;
    }

    public static class ContentAttribute implements Serializable {
        public String color;
    }
}
