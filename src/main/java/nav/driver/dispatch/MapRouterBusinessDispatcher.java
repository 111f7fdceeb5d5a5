/*
 * Manages business presenters per sceneId in the same way as BusinessDispatcher, but as a separate
 * instance that callers create themselves, with its own map. start reuses the presenter stored for
 * a sceneId, or builds one through PresenterFactory and starts it. stop stops and removes it.
 * Unlike BusinessDispatcher, it neither changes the navigation state nor reports concurrent
 * businesses.
 */
package nav.driver.dispatch;

import android.content.Context;

import com.didichuxing.map.maprouter.sdk.base.MapRouterParam;

import java.lang.reflect.Modifier;
import java.util.HashMap;

import keep.KeepMethods;
import nav.utils.AppLog;
import presenter.BusinessPresenter;

/**
 * MapRouter 业务分发
 */
@KeepMethods(methodModifiers = Modifier.PUBLIC, methodReg = "\\w*")
public class MapRouterBusinessDispatcher {

    public static final String TAG = "MapRouterBusinessDispatcher";

    /**
     * Holds one started presenter per sceneId, only for this dispatcher instance.
     */
    public HashMap<String, BusinessPresenter> presenters;

    public MapRouterBusinessDispatcher() {
        AppLog.log(TAG, "MapRouterBusinessDispatcher: MapRouterBusinessDispatcher ()");
        presenters = new HashMap<>(2);
    }

    /**
     * 停止业务，同时停止并移除业务对应的 Presenter
     *
     * @param sceneId 业务的 sceneId
     */
    public void stop(String sceneId) {
        AppLog.log(TAG, "MapRouterBusinessDispatcher: stop (" + sceneId + ")");
        AppLog.log(TAG, "stop() sceneId:" + sceneId);
        // Stopping an unknown sceneId only logs, so calling stop twice is harmless.
        BusinessPresenter presenter = presenters.get(sceneId);
        if (presenter != null) {
            presenter.stop();
            presenters.remove(sceneId);
        } else {
            AppLog.log(TAG, "stop() " + sceneId + " has stopped");
        }

    }

    /**
     * 启动一个业务，<br>
     * 1.未启动，创建 Presenter 并启动<br>
     * 2.已启动，用新参数再次启动已有的 Presenter<br>
     *
     * @param context 上下文
     * @param sceneId 业务的 sceneId
     * @param param   业务 param
     * @param factory 业务 Presenter 工厂
     * @return 业务 Presenter，工厂未创建时为 null
     */
    public BusinessPresenter start(Context context, String sceneId, MapRouterParam param, PresenterFactory factory) {
        AppLog.log(TAG, "MapRouterBusinessDispatcher: start (" + context + "," + sceneId + "," + param + "," + factory + ")");
        AppLog.log(TAG, "start() sceneId :" + sceneId);
        //记录版本
        DriversVersion.logVersion();
        //已启动的业务直接复用 Presenter
        BusinessPresenter presenter = presenters.get(sceneId);
        // The factory is asked only when the sceneId has no presenter. A null result is neither
        // stored nor started, so the next start tries the factory again.
        if (presenter == null) {
            presenter = factory.createPresenter(context, param);
            if (presenter != null) {
                presenters.put(sceneId, presenter);
                presenter.start(param);
            }
        } else {
            // Restarts the stored presenter with the new param instead of creating a second one.
            presenter.start(param);
        }
        return presenter;
    }

}
