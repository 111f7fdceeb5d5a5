/*
 * Callback contract that receives an action result when one is delivered.
 */
package app.assistant;

import com.didi.map.sdk.assistant.net.action.ActionResult;

public interface ActionResultListener {

    void onActionResult(ActionResult result);

}
