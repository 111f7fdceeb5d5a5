/*
 * Tracks running business presenters by sceneId and reuses them, through a single shared
 * dispatcher. start looks up the sceneId and reuses an existing presenter, or asks the given
 * PresenterFactory for a new one, stores it and starts it. stop stops the presenter, removes it
 * and sets the navigation state. While more than one business is registered, start reports two of
 * the active sceneIds. The map is a plain HashMap, so callers share it without locking.
 */
package nav.driver.dispatch;

import android.content.Context;

import com.didi.nav.sdk.driver.utils.BusinessReportUtils;
import com.didichuxing.map.maprouter.sdk.base.MapRouterParam;

import java.lang.reflect.Modifier;
import java.util.HashMap;

import keep.KeepMethod;
import keep.KeepMethods;
import nav.utils.AppLog;
import presenter.BusinessPresenter;
import state.NavStateManager;

/**
 * 业务分发：按 sceneId 管理业务 Presenter 的启动与停止
 */
@KeepMethods(methodModifiers = Modifier.PUBLIC, methodReg = "\\w*")
public class BusinessDispatcher {

    public static final String TAG = "BusinessDispatcher";

    /**
     * Maps each sceneId to its started presenter; an entry exists only between a successful start
     * and the matching stop.
     */
    public HashMap<String, BusinessPresenter> presenters;

    /**
     * INSTANCE is built when this holder class is first initialised, which happens on the first
     * getInstance call.
     */
    public static final class BusinessDispatcherHolder {
        public static BusinessDispatcher INSTANCE = new BusinessDispatcher();

        public static BusinessDispatcher getInstance() {
            return INSTANCE;
        }

        public static BusinessDispatcher getDefault() {
            return BusinessDispatcherHolder.getInstance();
        }
    }

    public BusinessDispatcher() {
        presenters = new HashMap<>(2);
    }

    @KeepMethod
    public static BusinessDispatcher getInstance() {
        return BusinessDispatcherHolder.getDefault();
    }

    public BusinessPresenter getBusinessPresenter(String sceneId) {
        AppLog.log(TAG, "BusinessDispatcher: getBusinessPresenter (" + sceneId + ")");
        return presenters.get(sceneId);
    }

    /**
     * 停止业务，同时停止并移除业务对应的 Presenter
     *
     * @param sceneId 业务的 sceneId
     */
    public void stop(String sceneId) {
        AppLog.log(TAG, "BusinessDispatcher: stop (" + sceneId + ")");
        AppLog.log(TAG, "stop() sceneId:" + sceneId);
        // An unknown or already stopped sceneId is only logged and leaves the state untouched.
        BusinessPresenter presenter = presenters.get(sceneId);
        if (presenter != null) {
            // Sets navigation state 3 before the presenter stops, then drops the entry so that a
            // later start builds a new presenter.
            NavStateManager.getInstance().setState(3);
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
        AppLog.log(TAG, "BusinessDispatcher: start (" + context + "," + sceneId + "," + param + "," + factory + ")");
        AppLog.log(TAG, "start() sceneId :" + sceneId);
        //记录版本
        DriversVersion.logVersion();

        //已启动的业务直接复用 Presenter
        BusinessPresenter presenter = presenters.get(sceneId);
        // Only a missing sceneId reaches the factory. If the factory returns null, nothing is
        // stored and null is returned.
        if (presenter == null) {
            presenter = factory.createPresenter(context, param);
            if (presenter != null) {
                presenters.put(sceneId, presenter);
                presenter.start(param);
                //同时有多个业务时上报前两个
                if (presenters.size() > 1) {
                    // With size at least 2, toArray fills an array of exactly size keys in HashMap
                    // iteration order. For example, after starting "A" and then "B", the two
                    // reported ids follow hash order, not start order.
                    String[] activeBusinesses = presenters.keySet().toArray(new String[2]);

                    if (activeBusinesses != null) {
                        if (activeBusinesses.length > 1) {
                            AppLog.log(TAG, "start() activeBusinesses > 0 :" + activeBusinesses[0] + "  " + activeBusinesses[1]);
                            BusinessReportUtils.reportActiveBusinesses(activeBusinesses[0], activeBusinesses[1]);
                        }
                    }
                }
            }
        } else {
            // An existing presenter is started again with the new param, and the factory is not
            // used.
            presenter.start(param);
        }
        return presenter;
    }

    public BusinessPresenter getSendBusinessPresenter() {
        AppLog.log(TAG, "BusinessDispatcher: getSendBusinessPresenter ()");
        // Returns null when nothing is registered, and otherwise whatever presenter is stored
        // under "SendOffScene", which may also be null.
        if (presenters == null || presenters.size() == 0) {
            return null;
        }
        return presenters.get("SendOffScene");
    }
}
