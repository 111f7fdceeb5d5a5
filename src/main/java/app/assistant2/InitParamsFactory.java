/*
 * Turns an ActionResultProxy into an ActionExecuteResult; InitParams carries one as its executor
 * proxy.
 */
package app.assistant2;

import com.didi.map.sdk.assistant.orangeproxy.ActionResultProxy;

public interface InitParamsFactory {
    ActionExecuteResult createInitParams(ActionResultProxy actionResultProxy);
}
