package com.peltelin.driver.order_serving.serving.model;

/** An order's in-trip recording setting: flag 1 records the trip. */
public class RecordInfo {

    public static final int FLAG_RECORD = 1;

    public int flag;

    public RecordInfo(int flag) {
        this.flag = flag;
    }
}
