/*
 * Type keys for three one-key login number-prefetch variants, as the comment on each constant
 * describes.
 */
package com.didi.thirdpartylogin.base;

public class ThirdPartyConstants {
    /**
     * 阿里一键登录预取号
     */
    public static final String ONE_KEY_ALI = "oneKeyAli";
    /**
     * 移动一键登录预取号
     */
    public static final String ONE_KEY_MOB = "oneKeyMob";

    /**
     * 创蓝一键登录预取号
     */
    public static final String ONE_KEY_CL = "oneKeyCL";

}
