/*
 * Reads remote Apollo toggles into a string parameter map, and separately answers image-upload and
 * date-expiry questions from whatever map setParams stored. buildParamMap queries the toggles live
 * each time. shouldUploadImage and isDateExpireEnabled read only the params field, so setParams
 * must be called first or both return false. Values are kept as strings and parsed with
 * Boolean.parseBoolean and Integer.parseInt.
 */
package bankcard;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

/**
 * 银行卡OCR实验工具，包括：
 * 1. 日期过期开关
 * 2. 上传卡片图片（国内）
 */
public class OrangeViewDelegate {


    public final Logger logger = com.didi.sdk.logging.ndeenihhtntueenrredebbguz_2.ndeenihhtntueenrredeqwulnnv("BankcardOcrExperiments");

    // 日期过期开关
    public static final String DATE_EXPIRE_SWITCH = "aoe_biz_bank_card_date_expire_swich";
    public static final String PARAM_DATE_EXPIRE_ENABLE = "param_date_expire_enable";

    // 图片上传开关
    public static final String CHINA_IMAGE_UPLOAD_SWITCH = "aoe_biz_bank_card_china_image_upload";
    public static final String PARAM_UPLOAD_IMAGE_ENABLE = "param_upload_image_enable";
    public static final String PARAM_UPLOAD_IMAGE_LEVEL = "param_upload_image_level";
    public static final String PROCESS_RESULT_CODE = "process_result_code";

    /**
     * Null until setParams is called. Entries count only when they are String instances; any other
     * type is treated as disabled.
     */
    public Map<String, Object> params;

    // 返回实验参数
    public Map<String, String> buildParamMap() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(PARAM_UPLOAD_IMAGE_ENABLE,
                String.valueOf(isToggleEnabled(CHINA_IMAGE_UPLOAD_SWITCH)));
        // When the toggle is off or has no experiment, the level falls back to 0 and is stored as
        // "0".
        paramsMap.put(PARAM_UPLOAD_IMAGE_LEVEL,
                String.valueOf(getExperimentValue(CHINA_IMAGE_UPLOAD_SWITCH, PROCESS_RESULT_CODE, 0)));

        paramsMap.put(PARAM_DATE_EXPIRE_ENABLE,
                String.valueOf(isToggleEnabled(DATE_EXPIRE_SWITCH)));
        return paramsMap;
    }

    // 是否需要上传图片
    public boolean shouldUploadImage(int resultCode) {
        boolean needUpLoad = false;
        if (params == null) {
            return false;
        }
        Object uploadEnable = params.get(PARAM_UPLOAD_IMAGE_ENABLE);
        // A Boolean.TRUE object fails the instanceof check and disables upload, just like "false"
        // or a missing key.
        if (uploadEnable instanceof String && Boolean.parseBoolean((String) uploadEnable)) {
            Object uploadLevel = params.get(PARAM_UPLOAD_IMAGE_LEVEL);
            if (uploadLevel instanceof String) {
                logger.info("needUploadImage level : " + uploadLevel + ", resultCode: " + resultCode);
                int uploadRateValue;
                // A non-numeric level such as "high" makes parseInt throw NumberFormatException to
                // the caller.
                uploadRateValue = Integer.parseInt((String) uploadLevel);
                // Strictly greater: with level "3", resultCode 3 gives false and 4 gives true.
                needUpLoad = resultCode > uploadRateValue;
            }
        }
        return needUpLoad;
    }

    // 判断日期过期开关是否开启
    public boolean isDateExpireEnabled() {
        if (params == null) {
            return false;
        }
        Object enable = params.get(PARAM_DATE_EXPIRE_ENABLE);
        if (enable instanceof String) {
            return Boolean.parseBoolean((String) enable);
        }
        return false;
    }

    /**
     * Apollo开关启用中
     */
    public final boolean isToggleEnabled(String toggleKey) {
        IToggle toggle = Apollo.ndeenihhtntueenrredefprisy(toggleKey);
        // A missing toggle counts as off, and short-circuiting avoids a call on null.
        return toggle != null && toggle.ndeenihhtntueenrredegidrpdcg();
    }

    /**
     * 获取有效实验内容领域的值
     */
    @SuppressWarnings("unchecked")
    public final <T> T getExperimentValue(String toggleName, String paramName, T defaultValue) {
        final IToggle toggle = Apollo.ndeenihhtntueenrredefprisy(toggleName);
        T value;
        // defaultValue comes back only when the toggle is missing or off, or has no experiment.
        if (toggle != null && toggle.ndeenihhtntueenrredegidrpdcg()) {
            final IExperiment experiment = toggle.ndeenihhtntueenrredeucddk();
            if (experiment != null) {
                value = experiment.ndeenihhtntueenrredebbguz(paramName, defaultValue);
                return value;
            }
        }
        return defaultValue;
    }

    public void setParams(Map<String, Object> params) {
        // Keeps the caller's map reference without copying, so later changes to that map affect
        // both readers.
        this.params = params;
    }
}
