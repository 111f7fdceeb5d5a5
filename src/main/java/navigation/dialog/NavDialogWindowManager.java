/*
 * Tracks which one internal navigation window (dynamic road, road yaw, passway deletion or
 * multi-route) is marked as shown, and combines that with live queries on an external WindowView
 * and a NavView to decide whether other UI may appear. Callers mark a window with
 * setInnerWindowShow and clear it with setInnerWindowDismiss using the same id. Each allowShow*
 * check reads that slot and the two views, logs the first blocking reason and returns false, or
 * returns true if nothing blocks. Both views are optional and every query guards against null, so
 * before setWindow/setNavView or after reset only innerWindow can block.
 */
package navigation.dialog;

import com.didi.nav.sdk.common.navigation.DiDiNavigationContract;

import nav.utils.AppLog;

public class NavDialogWindowManager {

    public static final String TAG = "NavDialogWindowManager";

    /**
     * Ids stored in innerWindow, where NONE means no inner window is marked.
     */
    public static final int NONE = 0;
    public static final int DYNAMIC_ROAD = 1;
    public static final int ROADYAW = 2;
    public static final int PASSWAY_DEL = 3;
    public static final int MULTI_ROUTE = 5;

    public static final int ROUTE_CODE_100 = 100;
    public static final int ROUTE_CODE_102 = 102;
    public static final int ROUTE_CODE_103 = 103;
    public DiDiNavigationContract.Views.NavView navView;

    /**
     * A single slot, so at most one inner window is marked at a time and a later show replaces an
     * earlier one.
     */
    public int innerWindow = NONE;//内部管理window 逻辑
    public DiDiNavigationContract.Views.WindowView window;

    // 设置外部View
    public void setWindow(DiDiNavigationContract.Views.WindowView window) {
        this.window = window;
    }

    // 设置实际内部控制View
    public void setNavView(DiDiNavigationContract.Views.NavView navView) {
        this.navView = navView;
    }

    /**
     * Only the view references are cleared: later view queries then report nothing showing, but
     * innerWindow keeps its value, so a window still marked keeps blocking the allowShow* checks.
     */
    public void reset(){
        window = null;
        navView = null;
    }

    //设置指定inner window的状态为显示
    public void setInnerWindowShow(int innerWindow) {
        AppLog.info(TAG, "setInnerWindowShow, cur: " + getInnerWindowName()
                + ", set:" + describeInnerWindow(innerWindow));
        // A non-NONE current value only causes a warning; it is still overwritten. Example: show
        // DYNAMIC_ROAD, then show ROADYAW, then dismiss DYNAMIC_ROAD, and the slot stays ROADYAW
        // because the ids differ.
        if (this.innerWindow != NONE) {
            AppLog.warn(TAG, "setInnerWindowShow, cur not null !!!");
        }
        this.innerWindow = innerWindow;
    }

    // 设置指定inner window的状态为隐藏
    public void setInnerWindowDismiss(int innerWindow) {
        AppLog.info(TAG, "setInnerWindowDismiss, cur: " + getInnerWindowName()
                + ", dismiss:" + describeInnerWindow(innerWindow) + ", equal: " + (this.innerWindow == innerWindow));//先判断是否同一个，再恢复NONE，可以防止释放了其他页面的。
        if (this.innerWindow == innerWindow) {
            this.innerWindow = NONE;
        }
    }

    // 隐藏所有窗口
    public void dismissAllWindows(){
        // The one-key report window is closed through navView only while it is showing, then
        // window.dismissAll handles the external windows; innerWindow is left as is.
        if (navView != null && navView.isOneKeyReportWindowShowing()) {
            navView.dismissOneKeyReportWindow();
        }
        if(window!=null){
            window.dismissAll();
        }
    }

    public void hideNavView() {
        if (navView != null) {
            navView.hide();
        }
    }

    public boolean isDynamicViewShow() {return NavDialogWindowManager.DYNAMIC_ROAD == innerWindow;}

    public boolean isPasswayDelShow() {return NavDialogWindowManager.PASSWAY_DEL == innerWindow;}

    public boolean isRoadYawViewShow() {return NavDialogWindowManager.ROADYAW == innerWindow;}

    public boolean isMultiRouteShow() {return NavDialogWindowManager.MULTI_ROUTE == innerWindow;}

    /**
     * Returns false if any inner window is marked, the settings or one-key report window is
     * showing, the manual event vote bottom view is showing, or the vote detail dialog is showing.
     * Checks stop at the first hit, so only that reason is logged. allowShowBigview applies the
     * same four conditions.
     */
    public boolean allowShowNavEnd() {
        if (innerWindow != NONE) {
            AppLog.warn(TAG, "allowShowNavEnd,false:innerWindow:" + getInnerWindowName());
            return false;
        }else if(isSettingOrOneKeyReportWindowShowing()){
            AppLog.warn(TAG, "allowShowNavEnd,false:isSettingOrOneKeyReportWindowShowing");
            return false;
        }else if (isShowingManualEventVoteBottomView()) {
            AppLog.warn(TAG, "allowShowNavEnd,false:isShowingManualEventVoteBottomView");
            return false;
        }else if (isEventVoteDetailDialogShow()) {
            AppLog.warn(TAG, "allowShowNavEnd,false:isEventVoteDetailDialogShow");
            return false;
        }
        return true;
    }

    public boolean allowShowBigview() {
        if (innerWindow != NONE) {
            AppLog.warn(TAG, "allowShowBigview,false:innerWindow:" + getInnerWindowName());
            return false;
        }else if(isSettingOrOneKeyReportWindowShowing()){
            AppLog.warn(TAG, "allowShowBigview,false:isSettingOrOneKeyReportWindowShowing");
            return false;
        }else if (isShowingManualEventVoteBottomView()) {
            AppLog.warn(TAG, "allowShowBigview,false:isShowingManualEventVoteBottomView");
            return false;
        }else if (isEventVoteDetailDialogShow()) {
            AppLog.warn(TAG, "allowShowBigview,false:isEventVoteDetailDialogShow");
            return false;
        }
        return true;
    }

    /**
     * Blocked only by a marked inner window or the settings/one-key report window; the vote views
     * do not block it.
     */
    public boolean allowShowMissionWindow() {
        if (innerWindow != NONE) {
            AppLog.warn(TAG, "allowShowMissionWindow,false:innerWindow:" + getInnerWindowName());
            return false;
        }
        if (isSettingOrOneKeyReportWindowShowing()) {
            AppLog.warn(TAG, "allowShowMissionWindow,false:isSettingOrOneKeyReportWindowShowing");
            return false;
        }
        return true;
    }

    /**
     * Only DYNAMIC_ROAD and PASSWAY_DEL block among inner windows, so a slot already holding
     * ROADYAW or MULTI_ROUTE still yields true when no window is showing.
     */
    public boolean allowShowRoadYawWindow(){
        if(isDynamicViewShow()){
            AppLog.warn(TAG, "allowShowRoadYawWindow,false:isDynamicViewShow");
            return false;
        }else if(isPasswayDelShow()){
            AppLog.warn(TAG, "allowShowRoadYawWindow,false:isPasswayDialogShow");
            return false;
        }
        if (isSettingOrOneKeyReportWindowShowing()) {
            AppLog.warn(TAG, "allowShowRoadYawWindow,false:isSettingOrOneKeyReportWindowShowing");
            return false;
        }
        return true;
    }

    /**
     * Blocked by DYNAMIC_ROAD, ROADYAW or MULTI_ROUTE, by the settings/one-key report window, or
     * by the manual vote bottom view; a PASSWAY_DEL mark and the vote detail dialog do not block
     * it.
     */
    public boolean allowShowMJO(){
        if(isDynamicViewShow()){
            AppLog.warn(TAG, "allowShowMJO,false:isDynamicViewShow");
            return false;
        }else if(isRoadYawViewShow()){
            AppLog.warn(TAG, "allowShowMJO,false:isRoadYawViewShow");
            return false;
        }
        if (isSettingOrOneKeyReportWindowShowing()) {
            AppLog.warn(TAG, "allowShowMJO,false:isSettingOrOneKeyReportWindowShowing");
            return false;
        }else if (isMultiRouteShow()) {
            AppLog.warn(TAG, "allowShowMJO,false:isMultiRouteShow");
            return false;

        } else if (isShowingManualEventVoteBottomView()) {
            AppLog.warn(TAG, "allowShowMJO,false:isShowingManualEventVoteBottomView");
            return false;
        }
        return true;
    }

    /**
     * Blocked by each of the four named inner window ids and by all four view queries. An
     * innerWindow value outside those ids does not block here, unlike allowShowBigview, which
     * rejects anything other than NONE. Its log lines carry the prefixes allowShowRoadYawWindow,
     * allowShowMJO and allowShowBigview, not this method's name.
     */
    public boolean allowShowBigviewWindow(){
        if(isDynamicViewShow()){
            AppLog.warn(TAG, "allowShowRoadYawWindow,false:isDynamicViewShow");
            return false;
        }
        if(isPasswayDelShow()){
            AppLog.warn(TAG, "allowShowRoadYawWindow,false:isPasswayDialogShow");
            return false;
        }
        if(isRoadYawViewShow()){
            AppLog.warn(TAG, "allowShowMJO,false:isRoadYawViewShow");
            return false;
        }
        if (isSettingOrOneKeyReportWindowShowing()) {
            AppLog.warn(TAG, "allowShowRoadYawWindow,false:isSettingOrOneKeyReportWindowShowing");
            return false;
        }else if (isMultiRouteShow()) {
            AppLog.warn(TAG, "allowShowRoadYawWindow,false:isMultiRouteShow");
            return false;

        }
        if (isShowingManualEventVoteBottomView()) {
            AppLog.warn(TAG, "allowShowMJO,false:isShowingManualEventVoteBottomView");
            return false;
        }
        if (isEventVoteDetailDialogShow()) {
            AppLog.warn(TAG, "allowShowBigview,false:isEventVoteDetailDialogShow");
            return false;
        }
        return true;
    }

    /**
     * Only a DYNAMIC_ROAD mark blocks; isInVoting only appears in the log text.
     */
    public boolean allowShowEventReportWindow(boolean isInVoting) {
        if (isDynamicViewShow()) {
            AppLog.warn(TAG, "allowShowEventReportWindow, false, isDynamicViewShow, isAuto:" + isInVoting);
            return false;
        }
        return true;
    }

    /**
     * False when no external window has been set.
     */
    public boolean isBottomWindowShowing(){
        return (window!=null)&&((window.isBottomWindowShowing()));
    }

    public boolean isEventWindowShowing(){
        return (window!=null)&& ((window.isEventWindowShowing()));
    }

    /**
     * False when navView is null, otherwise whatever navView reports.
     */
    private boolean isShowingManualEventVoteBottomView() {
        if(navView != null) {
            if (navView.isShowingManualEventVoteBottomView()) {
                return true;
            }
        }
        return false;
    }

    private boolean isEventVoteDetailDialogShow() {
        return navView != null && navView.isEventVoteDetailDialogShow();
    }

    /**
     * The external window is queried first and the one-key report window second; an info line
     * names whichever was true.
     */
    public boolean isSettingOrOneKeyReportWindowShowing() {
        if (window != null && window.isWindowShowing()) {
            AppLog.info(TAG, "isWindowShowing is true");
            return true;
        }

        if (navView != null && navView.isOneKeyReportWindowShowing()) {
            AppLog.info(TAG, "isOneKeyReportWindowShowing is true");
            return true;
        }
        return false;
    }

    /**
     * False only while DYNAMIC_ROAD is marked.
     */
    public boolean isNeedEffectButton() {
        if (isDynamicViewShow()) {
            AppLog.warn(TAG, "isNeedEffectButton,false:isDynamicViewShow");
            return false;
        }
        return true;
    }

    public final String getInnerWindowName(){
        return describeInnerWindow(innerWindow);
    }

    /**
     * Any id without a case, including NONE, yields the text "null"; the result is used in log
     * messages.
     */
    public final String describeInnerWindow(int innerWindow) {
        String name = "null";
        switch (innerWindow) {
            case DYNAMIC_ROAD:
                name = "DYNAMIC_ROAD";
                break;
            case ROADYAW:
                name = "ROADYAW";
                break;
            case PASSWAY_DEL:
                name = "PASSWAY_DEL";
                break;
            case MULTI_ROUTE:
                name = "MULTI_ROUTE";
                break;
        }
        return name;
    }
}
