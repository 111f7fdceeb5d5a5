/*
 * Reads feature toggles and experiment parameters from the Apollo SDK. getParam returns the
 * caller's default whenever the toggle or its experiment is null, and otherwise lets the
 * experiment look up the parameter.
 */
package speech.support;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

public class ApolloUtils {

    public static final String APOLLO_TAG = "Resample_apollo_tag";

    public static boolean isToggleOn(String tag) {
        IToggle toggle = Apollo.getToggle(tag);
        return toggle.allow();
    }

    public static <T> T getParam(String tag, String paramName, T defaultValue) {
        IToggle toggle = Apollo.getToggle(tag);
        if (null != toggle) {
            IExperiment experiment = toggle.getExperiment();
            if (null != experiment) {
                // The default is passed on so the experiment lookup can fall back to it.
                return experiment.getParam(paramName, defaultValue);
            }
        }
        return defaultValue;
    }
}
