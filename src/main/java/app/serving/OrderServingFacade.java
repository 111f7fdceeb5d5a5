package app.serving;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.AppProvider;
import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.api.serving.CancelProcessor;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.ServingOmegaUtil;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.session.OrderStateProvider;
import common.DeviceUtils;

/**
 * The app's serving facade (registered for ServingFacade): the current session is the order the
 * serving module holds in OrderCache while it is served; the serving page shows an order.
 */
public final class OrderServingFacade implements ServingFacade, ServingController, SpeechService, ServingListener,
        SceneParams, CancelProcessor, ServingMarker, BusinessApi.Callback {

    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_TRAVEL_ID = "travel_id";
    public static final String EXTRA_FROM_MESSAGE = "from_message";
    public static final String EXTRA_TITLE = "title";

    private volatile String scene;
    private volatile boolean enabled = true;
    private volatile boolean listening;
    private volatile ListenerCallback callback;
    private volatile String lastError;

    @Override public ServingListener getListener() { return this; }
    @Override public SpeechService getService() { return this; }
    @Override public SceneParams getSceneParams() { return this; }
    @Override public BusinessApi.Callback getServingCallback() { return this; }
    @Override public ServingController getController() { return this; }
    @Override public CancelProcessor getCancelProcessor() { return this; }
    @Override public ServingMarker getServingState() { return this; }

    @Override
    public boolean isReady() {
        return getCurrentSession() != null;
    }

    @Override
    public boolean isActive() {
        return enabled && isRunning();
    }

    @Override
    public boolean isRunning() {
        return getCurrentSession() != null;
    }

    @Override
    public boolean isShowing(Activity source) {
        return source instanceof ServingPage && !source.isFinishing();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setScene(String scene) {
        this.scene = scene;
    }

    @Override
    public void openPage(Activity source, String scene) {
        setScene(scene);
        OrderStateProvider current = getCurrentSession();
        start(source, new Intent().putExtra(KEY_SCENE, scene)
                .putExtra(EXTRA_ORDER_ID, current == null ? null : current.getOrderId()));
    }

    @Override
    public void openFragmentPage(FragmentActivity activity, String toSource) {
        openPage(activity, toSource);
    }

    @Override
    public void reset() {
        scene = null;
        listening = false;
        lastError = null;
    }

    @Override
    public void release() {
        reset();
        callback = null;
    }

    // ServingController

    @Override
    public void onSessionStart(String scene) {
        setScene(scene);
    }

    @Override
    public void bindSession(OrderStateProvider session) {
        if (session instanceof NOrderInfo) OrderCache.getInstance().put((NOrderInfo) session);
    }

    @Override
    public void resumeSession(OrderStateProvider fallbackSession, Bundle bundle) {
        bindSession(fallbackSession);
    }

    @Override
    public void startServing(String scene, boolean showGuide, Bundle params, ServingCallback callback) {
        setScene(scene);
        checkServing(scene, !showGuide, callback);
    }

    @Override
    public void startServingScene(String scene, String service, boolean showGuide, Bundle params, ServingCallback callback) {
        startServing(scene, showGuide, params, callback);
    }

    @Override
    public void checkServing(String scene, boolean isIgnoreHelp, ServingCallback callback) {
        if (callback == null) return;
        OrderStateProvider current = getCurrentSession();
        if (current != null) callback.onSession(current);
        else callback.onComplete();
    }

    @Override
    public void startDialog(String fromScene, String params, boolean showGuide, ServingCallback callback) {
        startServing(fromScene, showGuide, null, callback);
    }

    @Override
    public void cancelServing(String scene) {
        cancelSession(scene);
    }

    @Override
    public void stopServing(String fromScene) {
        scene = null;
        stopListening();
    }

    @Override
    public void reportEvent(String eventState, String scene) {
        Logger2.getInstance().info("OrderServingFacade", "event " + eventState + " in scene " + scene);
    }

    /** Opens the serving page of the order. */
    @Override
    public void openOrder(String orderId, String travelId, boolean fromMessage, Bundle params) {
        Intent intent = new Intent().putExtra(EXTRA_ORDER_ID, orderId).putExtra(EXTRA_TRAVEL_ID, travelId)
                .putExtra(EXTRA_FROM_MESSAGE, fromMessage);
        if (params != null) intent.putExtras(params);
        start(AppProvider.getInstance().getTopActivity(), intent);
    }

    // SpeechService

    @Override
    public List<? extends OrderStateProvider> listSessions(String scene) {
        return OrderCache.getInstance().getOrders();
    }

    @Override
    public boolean hasSession(String orderState) {
        return OrderCache.getInstance().get(orderState) != null;
    }

    /** The order being served: the latest one the serving module holds that is still going on. */
    @Override
    public OrderStateProvider getCurrentSession() {
        OrderStateProvider current = null;
        for (NOrderInfo order : OrderCache.getInstance().getOrders()) {
            if (order.getState() == OrderStateProvider.STATE_ONGOING) current = order;
        }
        return current;
    }

    @Override
    public String getStatus() {
        return isRunning() ? "serving" : "idle";
    }

    @Override
    public OrderStateProvider openSession(String contextInfo) {
        return OrderCache.getInstance().get(contextInfo);
    }

    @Override
    public void setSessionAttr(String id, String contextInfo) {
        NOrderInfo order = OrderCache.getInstance().get(id);
        if (order != null) order.mDescription = contextInfo;
    }

    @Override
    public void cancelSession(String reason) {
        OrderStateProvider current = getCurrentSession();
        if (current != null) {
            lastError = reason;
            OrderCache.getInstance().remove(current.getOrderId());
        }
    }

    @Override
    public OrderStateProvider getDefaultSession() {
        return getCurrentSession();
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public String getDeviceId() {
        return DeviceUtils.getDeviceId();
    }

    @Override
    public OrderStateProvider getFallbackSession() {
        return getCurrentSession();
    }

    @Override
    public String signParam(String data) {
        return encodeParam(data);
    }

    @Override
    public String decodeParam(String data) {
        return data == null ? null : new String(Base64.decode(data, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    @Override
    public String encodeParam(String data) {
        return data == null ? null : Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Override
    public String getLastError() {
        return lastError;
    }

    // ServingListener

    @Override
    public boolean isListening() {
        return listening;
    }

    @Override
    public void stopListening() {
        ListenerCallback listener = callback;
        if (listening && listener != null) listener.onStop();
        listening = false;
    }

    @Override
    public void setCallback(ListenerCallback callback) {
        this.callback = callback;
    }

    // SceneParams

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Shows the scene's title and message on the serving page. */
    @Override
    public void launch(Context context, int type, String title, String content) {
        start(context, new Intent().putExtra(KEY_SCENE, String.valueOf(type)).putExtra(EXTRA_TITLE, title)
                .putExtra(KEY_MESSAGE, content));
    }

    // BusinessApi.Callback

    @Override
    public String getPageName(Fragment fragment) {
        return fragment != null && fragment.getActivity() instanceof ServingPage
                ? ServingOmegaUtil.PAGE_TYPE_ORDER_SERVING : null;
    }

    private static void start(Context from, Intent intent) {
        Context context = from != null ? from : AppProvider.getInstance().getAppContext();
        intent.setClass(context, ServingPage.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The serving page: the order and whether it is in service, or a scene's title and message. */
    public static final class ServingPage extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            String orderId = intent.getStringExtra(EXTRA_ORDER_ID);
            String title = intent.getStringExtra(EXTRA_TITLE);
            String message = intent.getStringExtra(KEY_MESSAGE);
            if (message == null) {
                NOrderInfo order = OrderCache.getInstance().get(orderId);
                message = getString(order != null && order.isInService() ? R.string.serving_in_service : R.string.serving_not_in_service);
            }
            TextView text = new TextView(this);
            text.setText((title != null ? title : getString(R.string.serving_order, orderId)) + "\n" + message);
            setContentView(text);
        }
    }
}
