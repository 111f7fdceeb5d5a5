package carrothandler;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

/** Stand-in for the network SDK's event handler: events go to the tracker. */
public class DefaultEventHandler implements carrotcore.EventHandler {
    @Override
    public void onEvent(String name, Map<String, Object> attrs) {
        Omega.trackEvent(name, attrs);
    }
}
