/*
 * Keeps one process-wide choice between two backends, honghu and hxz, and builds report URLs from
 * the base URL of whichever is active. setDriverSourceType maps a source type to a boolean and
 * hands it to onSourceTypeChanged. That method updates the shared baseUrl and isHonghu fields and
 * then switches the settings, POI, navigation-domain and presenter modules to the same backend.
 * The URL getters only read baseUrl, so they reflect the most recent switch.
 */
package nav.driver.dispatch;

import com.didi.hawiinav.outer.navigation.NavUrlSwitch;
import com.didi.map.setting.sdk.SettingSourceSwitch;
import com.didi.navi.outer.json.DriverRouteParamReq;

import app.poi.PoiUrls;
import app.poi2.PoiEnvironmentUrls;
import nav.utils.AppLog;
import presenter.OrangePresenter;

public class BizSourceManager {
    public static final String TAG = "BizSourceManager";
    public static final String HONGHU_BASE_URL = "https://map-api.alpha.example";
    public static final String HXZ_BASE_URL = "https://map-api.beta.example";
    public static final String USER_LOCATION_PATH = "/navi/v1/userlocation/";
    public static final String REPORT_STATUS_PATH = "/driver/reportstatus/";

    /**
     * Lazily created by getInstance and shared by every static entry point here.
     */
    public static BizSourceManager instance = null;

    public String baseUrl;

    public boolean isHonghu;

    /**
     * A fresh manager starts on the honghu backend, matching onSourceTypeChanged(true, ...) for
     * the fields but without switching the other modules.
     */
    public BizSourceManager() {
        baseUrl = HONGHU_BASE_URL;
        isHonghu = true;
    }

    /**
     * Checks twice so that only the first caller, under the class lock, creates the instance and
     * later calls skip the lock.
     */
    public static BizSourceManager getInstance() {
        if (instance == null) {
            synchronized (BizSourceManager.class) {
                if (instance == null) {
                    instance = new BizSourceManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置订单类型：hxz或者honghu
     */
    public static void setDriverSourceType(DriverRouteParamReq.DriverSourceType sourceType) {
        AppLog.log(TAG, "setDriverSourceType, sourceType:" + sourceType);
        // Only SourceTypeHxz selects hxz; every other value, null included, falls through to
        // honghu.
        if (sourceType == DriverRouteParamReq.DriverSourceType.SourceTypeHxz) {
            getInstance().onSourceTypeChanged(false, "setDriverSourceType:" + sourceType);
        } else {
            getInstance().onSourceTypeChanged(true, "setDriverSourceType:" + sourceType);
        }
    }

    /**
     * 获取定位上报地址
     */
    public String getUserLocationUrl() {
        // For example, on the default backend this returns the honghu base URL followed by
        // "/navi/v1/userlocation/".
        return baseUrl + USER_LOCATION_PATH ;
    }

    /**
     * 获取状态上报地址
     */
    public String getReportStatusUrl() {
        return baseUrl + REPORT_STATUS_PATH;
    }

    /**
     * Sets the fields first so that URL getters called from the module switches below already see
     * the new backend. The two branches mirror each other, and the domain toggle is false for
     * honghu and true for hxz.
     */
    public final void onSourceTypeChanged(boolean isFromHonghu, String referInfo) {
        AppLog.log(TAG, "onSourceTypeChanged, isHonghu:" + isFromHonghu + ", refer:" + referInfo);
        isHonghu = isFromHonghu;
        if (isFromHonghu) {
            baseUrl = HONGHU_BASE_URL;
            SettingSourceSwitch.switchToHonghu();
            PoiEnvironmentUrls.enableOnlineEnv();
            PoiUrls.useHonghuUrl();
            NavUrlSwitch.domainToggle(false);
            OrangePresenter.getInstance().setDriverSourceType(DriverRouteParamReq.DriverSourceType.SourceTypeHonghu);
        } else {
            baseUrl = HXZ_BASE_URL;
            SettingSourceSwitch.switchToHxz();
            PoiEnvironmentUrls.disableOnlineEnv();
            PoiUrls.useHxzUrl();
            NavUrlSwitch.domainToggle(true);
            OrangePresenter.getInstance().setDriverSourceType(DriverRouteParamReq.DriverSourceType.SourceTypeHxz);
        }
    }

    public boolean isHonghu() {
        return isHonghu;
    }
}
