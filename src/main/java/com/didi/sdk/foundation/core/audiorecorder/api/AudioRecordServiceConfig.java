package com.didi.sdk.foundation.core.audiorecorder.api;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

/**
 * What the host app hands the recording service at init: its context, the current page, and the
 * managers through which the service follows the driver's login, online and trip state, the TTS,
 * shows its views and uploads recordings.
 */
public interface AudioRecordServiceConfig {

    @NonNull
    Context getAppContext();

    boolean isDebuggable();

    @Nullable
    FragmentActivity getActivity();

    @Nullable
    AudioRecordBizManagers getBizManagers();

    interface AudioRecordBizManagers {

        @Nullable
        BizOnlineStateManager getBizOnlineStateManager();

        @Nullable
        BizOrderServingManager getBizOrderServingManager();

        @Nullable
        BizPassportManager getBizPassportManager();

        @Nullable
        TtsService getTtsService();

        @Nullable
        BizViewService getBizViewService();

        @Nullable
        BizAudioUploader getAudioUploader();

        interface BizOnlineStateManager {
            boolean isOnline();

            void addOnlineStateChangedListener(OnlineStateChangedListener listener);

            interface OnlineStateChangedListener {
                void onOnlineStateChanged(boolean online);
            }
        }

        interface BizOrderServingManager {
            boolean isServing();

            @Nullable
            BizOrder getCurrentOrder();

            void addOrderOrStateChangedListener(OrderOrStateChangedListener listener);

            void addTravelServingStateChangedListener(TravelServingStateChangedListener listener);

            interface BizOrder {
                String getOrderId();

                int getProductId();
            }

            interface OrderOrStateChangedListener {
                void onOrderChanged(@Nullable BizOrder order);
            }

            interface TravelServingStateChangedListener {
                void onServingStateChanged(boolean serving);
            }
        }

        interface BizPassportManager {
            boolean isLogin();

            String getUserId();

            String getToken();

            void addLoginStateChangedListener(LoginStateChangedListener listener);

            interface LoginStateChangedListener {
                void onLoginStateChanged(boolean login);
            }
        }

        interface TtsService {
            void addTtsListener(TtsListener listener);

            interface TtsListener {
                void onTtsStart();

                void onTtsEnd();
            }
        }

        interface BizViewService {
            @Nullable
            BizPermissionFloatCardView createPermissionFloatCardView(Context context);

            @Nullable
            BizDialog showPermissionDialog(FragmentActivity activity, String title, String content,
                                           String positiveText, Runnable positiveClick,
                                           String negativeText, Runnable negativeClick);

            void showToast(String msg);

            interface BizPermissionFloatCardView {
                View getView();
            }

            interface BizDialog {
                void dismiss();
            }
        }

        interface BizAudioUploader {
            void upload(String filePath, Map<String, Object> params, AudioUploadCallback callback);

            interface AudioUploadCallback {
                void onSuccess(@NonNull UploadResponse body);

                void onFailed();
            }

            class UploadResponse {
                private final int errno;
                private final String errmsg;
                private final int retry;

                public UploadResponse(int errno, String errmsg, int retry) {
                    this.errno = errno;
                    this.errmsg = errmsg;
                    this.retry = retry;
                }

                public int getErrno() {
                    return errno;
                }

                public String getErrmsg() {
                    return errmsg;
                }

                public int getRetry() {
                    return retry;
                }
            }
        }
    }
}
