/*
 * Single entry point for speech serving: it hands out the listener, speech service, scene params,
 * business callback, controller, cancel processor and state marker, each declared non-null. It
 * also answers status queries (ready, active, running, showing, enabled) and offers scene,
 * page-opening, reset and release actions.
 */
package app.serving;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.serving.CancelProcessor;
import com.didi.sdk.business.api.BusinessApi;

import app.annotation.RuntimeTypeMarker;
import app.session.OrderStateProvider;

/**
 * 语音服务门面，联系{@link OrderStateProvider}和{@link ServingController}
 *
 */
@RuntimeTypeMarker
public interface ServingFacade {
	
	@NonNull
	ServingListener getListener();

	@NonNull
	SpeechService getService();

	@NonNull
	SceneParams getSceneParams();

	@NonNull
	BusinessApi.Callback getServingCallback();

	@NonNull
	ServingController getController();

	@NonNull
	CancelProcessor getCancelProcessor();

	@NonNull
	ServingMarker getServingState();

	/**
	 * 判定服务是否就绪 true:就绪，false:未就绪
	 * 
	 */
	boolean isReady();

	boolean isActive();

	/**
	 * 判定服务是否在进行中 true: 在进行中，false：不在
	 */
	boolean isRunning();

	/**
	 * 判断窗口是否在显示中
	 * @return true:在显示，false：不在显示
	 */
	boolean isShowing(Activity source);

	boolean isEnabled();

	void setScene(String scene);

	void openPage(Activity source, String scene);

	void openFragmentPage(FragmentActivity activity, String toSource);

	void reset();

	/**
	 * 释放服务资源
	 */
	void release();

	/**
	 * Shared constants: a timeout in seconds and two type strings.
	 */
	interface FacadeConstants {
		int TIMEOUT_SECONDS = 60;

		String TRAVEL_TYPE = "travel";
		String WITHDRAW_TYPE = "withdraw";
	}
}
