/*
 * Wraps one lazily created navigation engine behind a manager, with a session that holds
 * configuration and the working directory. The call order is init, which builds the session, then
 * startNav, which builds the engine on first use and pushes the map context, engine config,
 * navigation info and route into it. The callback and map context are stored on the manager, so
 * they reach an engine created later. Most other methods forward to the engine when it exists and
 * otherwise return a fixed default, so they are harmless before startNav.
 */
package app.nav;

import android.content.Context;

import androidx.annotation.NonNull;

import nav.utils.AppLog;
import com.didi.hawiinav.core.engine.car.CarEngine;
import com.didi.hawiinav.core.engine.car.CarEngineCallback;
import com.didi.hawiinav.swig.swig_hawiinav_didiConstants;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;

import flag.NaviFlag;
import navplan.RoutePlanner;
import app.navplan.RouteConfig;
import app.navigation.route.PassPoint;
import pointstore.PassPointStore;
import app.navigation.route.Route;

import java.util.ArrayList;
import java.util.List;

public class NavManager {

    public NavSession session;
    /**
     * Set only by startNav and never cleared in this class, so after stopNav the next startNav
     * reuses this same instance rather than building a new one.
     */
    public CarEngine engine;
    public NaviFlag mapContext;
    /**
     * Kept here so that an engine built later by startNav still receives the callback set before
     * it existed.
     */
    public CarEngineCallback engineCallback = null;
    public synchronized void sendData(String filePath, byte[] data, long tag) {
        if (engine != null) {
            engine.writeData(filePath, data, tag);
        }
    }

    /**
     * Without an engine this returns the engine library's failure constant instead of an index, so
     * callers must check for it before indexing.
     */
    public synchronized int findRouteIndex(Route route) {
        if (engine != null) {
            return engine.indexOfRoute(route);
        } else {
            return swig_hawiinav_didiConstants.NG_RET_FAIL;
        }
    }

    /**
     * Dereferences session while building the engine and reading its config, so init must have run
     * first. The isCarpool argument does not influence anything here.
     */
    public synchronized void startNav(Route route, boolean isCarpool) {

        AppLog.log("navsdk",
                "startNav ,this:" + toString());
        if (engine == null) {
            engine = new CarEngine(session);
            engine.setEngineCallback(engineCallback);
        }

        // These four steps run on every start, including when the engine is reused, so a changed
        // map context, config or route takes effect on the next start.
        engine.setMapContext(mapContext);
        engine.setEngineConfig(session.getEngineConfig());
        engine.setNaviInfo(session.getNaviInfo());
        engine.setRoute(route);
    }

    public synchronized void sendEvent(int event, Object arg) {
        if (engine != null) {
            engine.sendEvent(event, arg);
        }
    }

    public void setRouteConfig(RouteConfig config) {
        if (engine != null) {
            engine.setRouteConfig(config);
        }
    }

    public void switchRoadType(int requestId, int routeIndex) {
        if (engine != null) {
            engine.SwitchToRoadType(requestId, routeIndex);
        }
    }

    /**
     * Writes a static field on PassPointStore rather than going through the engine, so it works
     * with no engine and applies beyond this manager instance.
     */
    public void setPassPointNavMode(int mode) {
        AppLog.log("hw", "setPassPointNavMode to " + mode);
        PassPointStore.mode = mode;
    }

    public void setIncreasePlayPriority(boolean isFlag) {
        if (engine != null) {
            engine.setNeedIncreasePlayPriority(isFlag);
        }
    }

    /**
     * Returns a fresh empty list rather than null when no engine exists, so callers can iterate
     * without a null check.
     */
    public synchronized List<ReasonForUnreasonableRouteIconParam> getRouteIconParams(String routeId) {
        if (engine == null) {
            return new ArrayList<>();
        }

        return engine.getRouteIconParams(routeId);
    }

    public void setExtraInfo(String extra) {
        if (engine != null) {
            engine.setExtraInfo(extra);
        }
    }

    /**
     * Any exception thrown by flush is caught and only printed, so callers never see a flush
     * failure.
     */
    public void flushNav() {
        try {
            if (engine != null){
                engine.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PassPoint getPassPoint(long passPointId) {
        return (engine != null) ? engine.getPassPoint(passPointId) : null;
    }

    /**
     * Forwards to the session only if init has already created one; a session created by a later
     * init does not receive the stored context.
     */
    public void setMapContext(@NonNull NaviFlag context) {
        this.mapContext = context;
        if (session != null) {
            session.setMapContext(context);
        }
    }

    public void setEngineCallback(CarEngineCallback engineCallback) {
        this.engineCallback = engineCallback;
        if (engine != null){
            engine.setEngineCallback(engineCallback);
        }
    }

    /**
     * Returns -1 when there is no engine.
     */
    public int getRecentlyPassedIndex() {
        if (engine != null) {
            return engine.getRecentlyPassedIndex();
        }
        return -1;
    }

    public void clearPassedPoints() {
        if (engine != null) {
            engine.clearPassedPoints();
        }
    }

    public String getStepName(long locateId) {
        return engine == null ? null : engine.getStepName(locateId);
    }

    /**
     * Returns 0 when there is no engine.
     */
    public int getPassPointIndex(long locateId) {
        if (engine != null) {
            return engine.getPassPointIndex(locateId);
        }
        return 0;
    }

    public synchronized boolean checkRoute(Route route, boolean record, int type) {
        if (engine != null) {
            return engine.checkRoute(route, record, type);
        }
        return false;
    }

    public boolean isNavigating() {
        if (engine != null) {
            return engine.isNavigating();
        }
        return false;
    }

    public synchronized void stopNav() {
        if (engine != null) {
            AppLog.log("navsdk",
                    "stop nav ,this:" + toString());
            engine.stopNavi();
        }
    }

    /**
     * Passes the flag to the engine's setFeatureEnabled.
     */
    public void setCrossingEnlargePictureEnable(boolean enable) {
        if (engine != null) {
            engine.setFeatureEnabled(enable);
        }
    }

    public synchronized void updateRoute(Route newRoute) {
        if (engine != null) {
            engine.updateRoute(newRoute);
        }
    }

    public RoutePlanner getRouteSummary() {
        if (engine != null) {
            return engine.getRouteSummary();
        } else {
            return null;
        }
    }

    /**
     * Each call replaces the session. An engine that already exists keeps the session it was built
     * with, though the next startNav pushes the new session's config and info into it.
     */
    public synchronized void init(NavConfig config, Context context) {
        session = new NavSession();
        session.init(config, context);
    }

    /**
     * Returns an empty string rather than null when there is no engine, unlike getStepName.
     */
    public String getNaviContext() {
        return engine != null ? engine.getNaviContext() : "";
    }
}
