/*
 * A mutable record describing one failed location attempt, together with the numeric error codes
 * and Chinese message texts used to fill it in. Callers pick a code constant and usually its
 * neighbouring message constant, then set the source, sub-code, timing, origin and detail through
 * plain setters. A code and its message are paired only by being declared next to each other;
 * nothing here maps one to the other.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * 定位失败时的错误信息
 */
public class ErrInfo {
    /**
     * Values meant for the source field, naming which location provider produced the error.
     */
    public static final String PROVIDER_TENCENT = "tencent";
    public static final String PROVIDER_INHOUSE = "didi";

    /**
     * Codes fall into groups: single digits, the 100s, the 200s for permission states, the 300s
     * for request failures, and 1000 for anything else.
     */
    public static final int ERR_CODE_1 = 1;
    public static final String MSG_APP_NOT_AUTHORIZED = "应用没有被授权。";

    public static final int ERR_CODE_2 = 2;
    public static final String MSG_NO_LOCATION_RETURNED = "服务器没有返回位置信息。";

    public static final int ERR_CODE_102 = 102;
    /**
     * The same text as MSG_REQUEST_EXCEPTION, so the code, not the message, tells these two cases
     * apart.
     */
    public static final String MSG_NETWORK_EXCEPTION = "网络请求出现异常。";

    public static final int ERR_CODE_305 = 305;
    public static final String MSG_REQUEST_QUEUE_FULL = "网络请求队列已满。";

    public static final int ERR_CODE_103 = 103;
    public static final String MSG_REQUEST_EXCEPTION = "网络请求出现异常。";

    public static final int ERR_CODE_107 = 107;
    public static final String MSG_PERMISSION_GRANTED = "用户已授予应用定位相关权限。";

    public static final int ERR_CODE_302 = 302;
    public static final String MSG_NO_PERMISSION_AND_SWITCH_OFF = "无定位权限，请授予应用定位相关权限,并开启定位开关和GPS。";

    public static final int ERR_CODE_101 = 101;
    public static final String MSG_SUCCESS = "成功。";

    public static final int ERR_CODE_201 = 201;
    public static final String MSG_NO_PERMISSION = "无定位权限，请授予应用定位相关权限。";

    public static final int ERR_CODE_301 = 301;
    public static final String MSG_REQUEST_GENERAL_ERROR = "网络请求常规错误。";

    public static final int ERR_CODE_1000 = 1000;
    /**
     * MSG_OTHER_LOCATE_FAILURE and MSG_OTHER_ERROR have exactly this text too.
     */
    public static final String MSG_OTHER_FAILURE = "其他原因引起的定位失败。";

    public static final int ERR_CODE_303 = 303;
    public static final String MSG_OTHER_LOCATE_FAILURE = "其他原因引起的定位失败。";

    public static final int ERR_CODE_106 = 106;
    public static final String MSG_NO_WIFI_OR_CELL_INFO = "无法获取用于定位的wifi热点或基站信息。";

    public static final int ERR_CODE_104 = 104;
    public static final String MSG_NETWORK_CONNECT_ERROR = "网络连接错误，请检查网络。";

    public static final int ERR_CODE_202 = 202;
    public static final String MSG_NO_BACKGROUND_PERMISSION = "后台无定位权限，请授予应用定位相关权限。";

    public static final int ERR_CODE_105 = 105;
    public static final String MSG_BIZ_NOT_AUTHORIZED = "业务模块没有被授权。";

    public static final int ERR_CODE_304 = 304;
    public static final String MSG_BAD_RESPONSE = "网络请求返回结果异常。";

    /**
     * No code constant is declared for this message.
     */
    public static final String MSG_BACKGROUND_PERMISSION_GRANTED = "后台已有定位权限。";

    public static final int ERR_CODE_4 = 4;
    public static final String MSG_SWITCH_OFF = "无定位权限，请开启定位开关和GPS。";

    public static final int ERR_CODE_108 = 108;
    public static final String MSG_OTHER_ERROR = "其他原因引起的定位失败。";

    public static final int ERR_CODE_0 = 0;
    public static final String MSG_SWITCH_ON = "定位开关已开启。";

    /**
     * No message constant is declared for this code.
     */
    public static final int ERR_CODE_306 = 306;

    /**
     * Defaults to 0, the same value as ERR_CODE_0, so an info built with the no-arg constructor
     * reads as that code until it is set.
     */
    public int errNo = 0;
    /**
     * Has no initializer, so it stays 0 until setTimestamp is called.
     */
    public long timestamp;
    public String errMsg = null;
    public int subCode = 0;
    public String source = null;
    public long duration = 0L;
    public String origin = null;
    public String detail;

    /**
     * Sets only the code. The message, source and other fields keep their defaults until their
     * setters are called.
     */
    public ErrInfo(int errNo) {
        this.errNo = errNo;
    }

    public ErrInfo() {
    }

    public int getErrNo() {
        return errNo;
    }

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getSubCode() {
        return subCode;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOrigin() {
        return origin;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Shows only errNo and errMsg; an unset message prints as "null".
     */
    @Override
    public String toString() {
        return "{"
                + "errNo=" + errNo
                + ", errMsg=" + errMsg
                + '}';
    }
}
