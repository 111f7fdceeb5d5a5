package com.didi.sdk.foundation.core.audiorecorder.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.annotation.RuntimeTypeMarker;

/**
 * 录音服务接口
 */
@RuntimeTypeMarker
public interface AudioRecordServiceProvider {

    /**
     * 服务是否已初始化
     * @return boolean
     */
    boolean isInitialized();

    /**
     * 服务是否正在录音中
     * @return boolean
     */
    boolean isRecording();

    /**
     * 申请麦克风权限
     * @param scene {@linkplain MicPermissionCheckScene}
     * @param activity 当前activity
     * @param callback 权限检查回调
     */
    void requestMicPermission(@MicPermissionCheckScene int scene,
                              @Nullable FragmentActivity activity,
                              @Nullable MicPermissionCheckCallback callback);

    /**
     * 释放录音服务
     */
    void release();

    /**
     * 检测麦克风权限
     * @param scene {@linkplain MicPermissionCheckScene}
     * @param activity 当前activity
     * @param callback 权限检查回调
     */
    void checkMicPermission(@MicPermissionCheckScene int scene,
                            @Nullable FragmentActivity activity,
                            @Nullable MicPermissionCheckCallback callback);

    /**
     * 展示麦克风权限提示
     * @param activity 当前的Activity
     * @param callback 权限检查回调
     */
    void showMicPermissionDialog(@Nullable FragmentActivity activity,
                                 @Nullable MicPermissionCheckCallback callback);

    /**
     * 添加录音上传监听
     * @param audioRecordUploadListener 上传监听实现
     */
    void addUploadListener(@NonNull AudioRecordUploadListener audioRecordUploadListener);

    /**
     * 添加录音错误监听
     * @param audioRecordErrorListener 错误监听
     */
    void addErrorListener(@NonNull AudioRecordErrorListener audioRecordErrorListener);

    /**
     * 重置录音
     */
    void reset();

    /**
     * 添加录音状态监听
     * @param audioRecordStateListener 状态监听
     */
    void addStateListener(@NonNull AudioRecordStateListener audioRecordStateListener);

    /**
     * 初始化录音service
     * @param audioRecordConfig       录音配置
     * @param audioRecordServiceConfig 录音服务配置
     */
    void init(@NonNull AudioRecordConfig audioRecordConfig,
                     @NonNull AudioRecordServiceConfig audioRecordServiceConfig);

    /**
     * 添加录音时长监听
     * @param audioRecordDurationListener 录音时长监听
     */
    void addDurationListener(@NonNull AudioRecordDurationListener audioRecordDurationListener);

    /**
     * 开始录音
     */
    void start();

    /**
     * 设置最大录音时长
     * @param maxDuration 录音时长上限
     */
    void setMaxDuration(long maxDuration);

    /**
     * 移除录音上传监听
     * @param audioRecordUploadListener 上传状态监听
     */
    void removeUploadListener(@NonNull AudioRecordUploadListener audioRecordUploadListener);

    /**
     * 结束录音
     */
    void stopRecording();

    /**
     * 移除录音状态监听
     * @param audioRecordStateListener 录音状态监听
     */
    void removeStateListener(@NonNull AudioRecordStateListener audioRecordStateListener);

    /**
     * 录音是否暂停
     * @return boolean
     */
    boolean isPaused();

    /**
     * 取消录音
     */
    void cancelRecording();

    /**
     * 移除录音时长监听
     * @param audioRecordDurationListener 录音时长监听
     */
    void removeDurationListener(@NonNull AudioRecordDurationListener audioRecordDurationListener);

    /**
     * 移除录音错误监听
     * @param audioRecordErrorListener 录音错误监听
     */
    void removeErrorListener(@NonNull AudioRecordErrorListener audioRecordErrorListener);

    /**
     * Interface fields are implicitly public static final, so this is a shared compile-time
     * constant of 0. Implementers and callers can compare against it without an instance.
     */
    long unsetValue = 0L;
}
