/*
 * Contract for carrying out an action result and reporting the execution outcome.
 */
package app.assistant;

import com.didi.map.sdk.assistant.nav.ActionExecResult;
import com.didi.map.sdk.assistant.net.action.ActionResult;

public interface ActionExecutor {

    ActionExecResult execute(ActionResult result);

}
