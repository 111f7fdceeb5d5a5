/*
 * Builds the cached payload for key "wsg_time_wsgenv" as JSON from the toggle and its experiment.
 * It has the same shape as the sign-time config but carries more experiment fields.
 */
package com.didi.security.wireless.apollo;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

import org.json.JSONObject;

/**
 * 用以获取wsgenv时间相关配置信息的ApolloConfig
 */
public class WsgenvTimeApolloConfig extends SafetyApollo.ApolloConfig {

    @Override
    public String buildPayload() {
        // Stays null on any Throwable, so the delayed save in SafetyApollo writes nothing.
        String result = null;
        try {
            JSONObject json = new JSONObject();
            IToggle toggle = Apollo.getToggle(getConfigKey(), false);
            // A missing or disallowed toggle gives {"allow":0}. When the toggle is allowed and has
            // an experiment, five parameters are added with defaults: event_type_keyword and field
            // default to "", the two time thresholds to 0, and rate to 0.0.
            if (toggle != null && toggle.allow()) {
                json.put("allow", 1);
                IExperiment experiment = toggle.getExperiment();
                if (experiment != null) {
                    json.put("event_type_keyword", experiment.getParam("event_type_keyword", ""));
                    json.put("wsgenv_time_threshold", experiment.getParam("wsgenv_time_threshold", 0));
                    json.put("field_time_threshold", experiment.getParam("field_time_threshold", 0));
                    json.put("field", experiment.getParam("field", ""));
                    json.put("rate", experiment.getParam("rate", 0.0));
                }
            } else {
                json.put("allow", 0);
            }
            result = json.toString();
        } catch (Throwable ignored) {
        }
        return result;
    }

    @Override
    public String getConfigKey() {
        return "wsg_time_wsgenv";
    }
}
