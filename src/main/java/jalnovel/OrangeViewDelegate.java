package jalnovel;

import org.json.JSONObject;

import page.PageEvent;

/** A view that shows a flow's result first: it runs the continuation when it is done with it. */
public interface OrangeViewDelegate {
    void intercept(PageEvent pageEvent, JSONObject extra, Runnable continuation);
}
