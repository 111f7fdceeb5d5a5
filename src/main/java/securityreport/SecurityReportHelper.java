/*
 * Wraps the SecurityWrapper API behind static methods for initialisation, value lookup, reset and
 * event reporting. initSecurity sets the mode and registers a provider of user info. Each
 * reporting method sends either a fixed event type with an order id, or a touch event or raw event
 * string. Nothing here checks that initSecurity ran before the other calls.
 */
package securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.BusinessSwitchHolder;
import com.didi.sdk.business.api.Logger2;
import com.didi.security.wireless.adapter.ISecurityInfo;
import com.didi.security.wireless.adapter.SecurityWrapper;

/**
 * 安全中心
 */
public class SecurityReportHelper {

    /**
     * 事件类型定义：启动充电
     */
    public static final String EVENT_START_CHARGE = "event_start_charge";

    /**
     * 事件类型定义：停止充电
     */
    public static final String EVENT_STOP_CHARGE = "event_stop_charge";

    /**
     * 事件类型定义：加速订单
     */
    public static final String EVENT_SPEED_ORDER = "event_speed_order";

    /**
     * 事件类型定义：拒单
     */
    public static final String EVENT_REFUSE_ORDER = "event_refuse_order";

    /**
     * 事件类型定义：加入抢单
     */
    public static final String EVENT_GRAB_ORDER_JOIN = "event_grab_order_join";

    /**
     * 事件类型定义：抢单
     */
    public static final String EVENT_GRAB_ORDER = "event_grab_order";

    //<editor-fold desc="Public API" collapsed="false">

    /**
     * 初始化安全中心
     *
     * @param application application
     */
    public static void initSecurity(Application application, boolean isCommercial) {
        // An exception from either setup step is logged and swallowed, so the caller continues
        // without an error. If the first step fails, the second step never runs.
        try {
            // isCommercial true selects COM, false selects UNCOM.
            SecurityWrapper.ndeenihhtntueenrredervhqhb(application, isCommercial ? SecurityWrapper.uMode.COM : SecurityWrapper.uMode.UNCOM);
            // Each getter reads BusinessSwitchHolder at call time, so the SDK sees the current
            // uid, phone and ticket rather than values fixed at init.
            SecurityWrapper.ndeenihhtntueenrredeucddk(application, new ISecurityInfo() {
                @Override
                public String getUid() {
                    return BusinessSwitchHolder.getInstance().getUid();
                }

                @Override
                public String getPhone() {
                    return BusinessSwitchHolder.getInstance().getPhone();
                }

                @Override
                public String getTicket() {
                    return BusinessSwitchHolder.getInstance().getTicket();
                }

                @Override
                public void onInit(final int error) {
                }
            });
        } catch (Exception e) {
            Logger2.getInstance().error(LOG_TAG, "Initialize security SDK error", e);
        }
    }

    /**
     * 获取安全值
     *
     * @return 安全值
     */
    public static String getSecureValue(String value) {
        // Unlike initSecurity, this method and the report methods have no try-catch, so any
        // exception from SecurityWrapper reaches the caller.
        return SecurityWrapper.ndeenihhtntueenrredegidrpdcg(value);
    }

    /**
     * 重置安全信息
     */
    public static void resetSecurity() {
        SecurityWrapper.ndeenihhtntueenrredejivrnj();
    }

    /**
     * 上传结束充电的安全数据
     */
    public static void reportStopCharge(String orderId) {
        // All order reports use this same call with an EVENT_ constant and the order id, so they
        // differ only in event type.
        SecurityWrapper.ndeenihhtntueenrredembaaomp(EVENT_STOP_CHARGE, orderId);
    }

    /**
     * 上传加入抢单的安全数据
     */
    public static void reportGrabOrderJoin(String orderId) {
        SecurityWrapper.ndeenihhtntueenrredembaaomp(EVENT_GRAB_ORDER_JOIN, orderId);
    }

    /**
     * 上传抢单的安全数据
     */
    public static void reportGrabOrder(String orderId) {
        SecurityWrapper.ndeenihhtntueenrredembaaomp(EVENT_GRAB_ORDER, orderId);
    }

    /**
     * 上传开始充电的安全数据
     */
    public static void reportStartCharge(String orderId) {
        SecurityWrapper.ndeenihhtntueenrredembaaomp(EVENT_START_CHARGE, orderId);
    }

    /**
     * 上传安全数据
     */
    public static void reportSecurityData(String event) {
        // Sends the caller's event string as is, without an order id.
        SecurityWrapper.ndeenihhtntueenrredegflgol(event);
    }

    /**
     * 上传加速订单的安全数据
     */
    public static void reportSpeedOrder(String orderId) {
        SecurityWrapper.ndeenihhtntueenrredembaaomp(EVENT_SPEED_ORDER, orderId);
    }

    /**
     * 上传触摸事件的安全数据
     */
    public static void reportTouch(MotionEvent event) {
        // The MotionEvent is passed on unchanged, with no event type attached.
        SecurityWrapper.ndeenihhtntueenrredeyanbnrc(event);
    }

    /**
     * 上传拒单的安全数据
     */
    public static void reportRefuseOrder(String orderId) {
        // Same order-report call as the others, tagged with the refuse-order event type.
        SecurityWrapper.ndeenihhtntueenrredembaaomp(EVENT_REFUSE_ORDER, orderId);
    }


    //</editor-fold>

    public static final String LOG_TAG = "SecurityReportHelper -> ";
}
