/*
 * Drives a speech serving session: an order state is bound or resumed, then serving is started,
 * checked, opened as a dialog, cancelled or stopped for a named scene, and events are reported.
 * Start-style calls take an optional Bundle of params and an optional ServingCallback, which
 * reports completion or hands over the order state to start with. An order page can also be opened
 * directly.
 */
package app.serving;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.session.OrderStateProvider;

public interface ServingController {
	void onSessionStart(String scene);

	void bindSession(OrderStateProvider sessionId);

	void resumeSession(OrderStateProvider fallbackSession, @Nullable Bundle bundle);

	void startServing(@NonNull String scene, boolean showGuide, @Nullable Bundle params, @Nullable ServingCallback callback);

	void startServingScene(@NonNull String scene, @Nullable String service, boolean showGuide, @Nullable Bundle params, @Nullable ServingCallback callback);

	void checkServing(@NonNull String scene, boolean isIgnoreHelp, @Nullable ServingCallback callback);

	void startDialog(@NonNull String fromScene, @Nullable String params, boolean showGuide, @Nullable ServingCallback callback);

	void cancelServing(@NonNull String scene);
	
	void stopServing(String fromScene);

	void reportEvent(@NonNull String eventState, @Nullable String scene);

	/**
	 * Opens the order's page; the travel id and params may be null.
	 */
	void openOrder(@NonNull String orderId, @Nullable String travelId, boolean fromMessage, @Nullable Bundle params);

	/**
	 * 启动语音服务时的回调
	 */
	interface ServingCallback {

		/**
		 * 待结束
		 */
		void onComplete();

		/**
		 * 待启动的订单状态
		 * @param orderState 订单状态
		 */
		void onSession(OrderStateProvider orderState);
	}
	
	/**
	 * Shared string constant on the interface, so implementations and callers use one value.
	 */
	String FORCE_GO_SERVING="force_go_serving";
}
