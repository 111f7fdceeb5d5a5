package app.assistant2;

import android.content.Context;
import android.os.Bundle;

import app.annotation.RuntimeTypeMarker;

/**
 * Marked so implementations can be found at runtime by the service locator.
 */
@RuntimeTypeMarker
public interface AssistantViewFactory {
    /**
     * @param context  上下文
     * @param viewName 视图名称
     * @param args     创建视图时顺带添加的参数。
     */
    AssistantView createView(Context context, String viewName, Bundle args);
}
