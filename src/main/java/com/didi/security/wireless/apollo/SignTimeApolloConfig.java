/*
 * Builds the cached payload for key "wsg_time_sign" as a JSON string from the toggle state and its
 * experiment parameters; SafetyApollo writes it to disk for the next registration to restore.
 */
package com.didi.security.wireless.apollo;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

import org.json.JSONObject;

/**
 * 用以获取时间签名所需的配置信息的ApolloConfig
 */
public class SignTimeApolloConfig extends SafetyApollo.ApolloConfig {

    @Override
    public String buildPayload() {
        // Stays null if building the JSON throws, and scheduleSave then skips the write.
        String result = null;
        try {
            JSONObject json = new JSONObject();
            IToggle toggle = Apollo.getToggle(getConfigKey(), false);
            // A missing or disallowed toggle gives {"allow":0}. An allowed toggle gives allow 1,
            // plus sign_time_threshold (default 0) and rate (default 0.0) when an experiment
            // exists.
            if (toggle != null && toggle.allow()) {
                json.put("allow", 1);
                IExperiment experiment = toggle.getExperiment();
                if (experiment != null) {
                    json.put("sign_time_threshold", experiment.getParam("sign_time_threshold", 0));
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
        return "wsg_time_sign";
    }
}
