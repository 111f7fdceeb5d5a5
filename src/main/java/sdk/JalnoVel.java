package sdk;

import org.json.JSONObject;

import event.PageEvent;

/**
 * The collection flow's state, {@link jalnovel.JalnoVel}, by the name that the guide pages call it, with
 * their two calls: a page's result goes to the server and on to the caller, an event only to the caller.
 */
public class JalnoVel extends jalnovel.JalnoVel {

    public static void reportResult(PageEvent event, JSONObject result) {
        reportToServer(event, result);
    }

    public static void notifyEvent(PageEvent event) {
        notifyCallback(event, null);
    }
}
