/*
 * Gives callers one shared entry point to a recording service whose implementation is looked up at
 * runtime through ServiceLocator. The lookup runs once, when the singleton is built, and its
 * result is kept in provider. Every interface method then forwards to that provider unchanged.
 * When provider is null, void calls do nothing and the three state queries report false, so
 * callers need no null checks of their own. The facade imposes no call order: init, start,
 * stopRecording and the rest pass through in whatever order they arrive.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import locator.ServiceLocator;

public final class AudioRecordService implements AudioRecordServiceProvider {

    /**
     * Set once in the constructor and never reassigned. The null checks in every method below
     * treat a null lookup result as "no recorder available".
     */
    public final AudioRecordServiceProvider provider;

    private AudioRecordService() {
        // This lookup runs only once, because the constructor is private and only Singleton's
        // static initializer calls it.
        ServiceLocator<AudioRecordServiceProvider> locator = ServiceLocator.load(AudioRecordServiceProvider.class);
        provider = locator.get();
    }

    /**
     * Holder class. The JVM initialises it on first access, so the instance and its provider
     * lookup are created lazily on the first getInstance call. Class initialisation also makes
     * that creation thread-safe without explicit locking.
     */
    public static final class Singleton {
        public static final AudioRecordService instance = new AudioRecordService();

        private Singleton() {}
    }

    public static AudioRecordService getInstance() {
        return Singleton.instance;
    }

    @Override
    public boolean isInitialized() {
        // Short-circuit evaluation queries provider only when it is present, so a missing provider
        // reads as "not initialized" instead of throwing.
        return null != provider && provider.isInitialized();
    }

    @Override
    public boolean isRecording() {
        return null != provider && provider.isRecording();
    }

    @Override
    public void requestMicPermission(int i, FragmentActivity fragmentActivity, MicPermissionCheckCallback micPermissionCheckCallback) {
        if (null != provider) {
            provider.requestMicPermission(i, fragmentActivity, micPermissionCheckCallback);
        }
    }

    @Override
    public void release() {
        if (null != provider) {
            provider.release();
        }
    }

    @Override
    public void checkMicPermission(int i, FragmentActivity fragmentActivity, MicPermissionCheckCallback micPermissionCheckCallback) {
        if (null != provider) {
            provider.checkMicPermission(i, fragmentActivity, micPermissionCheckCallback);
        }
    }

    @Override
    public void showMicPermissionDialog(FragmentActivity fragmentActivity, MicPermissionCheckCallback micPermissionCheckCallback) {
        if (null != provider) {
            provider.showMicPermissionDialog(fragmentActivity, micPermissionCheckCallback);
        }
    }

    @Override
    public void addUploadListener(@NonNull AudioRecordUploadListener audioRecordUploadListener) {
        if (null != provider) {
            provider.addUploadListener(audioRecordUploadListener);
        }
    }

    @Override
    public void addErrorListener(@NonNull AudioRecordErrorListener audioRecordErrorListener) {
        if (null != provider) {
            provider.addErrorListener(audioRecordErrorListener);
        }
    }

    @Override
    public void reset() {
        if (null != provider) {
            provider.reset();
        }
    }

    @Override
    public void addStateListener(@NonNull AudioRecordStateListener audioRecordStateListener) {
        if (null != provider) {
            provider.addStateListener(audioRecordStateListener);
        }
    }

    @Override
    public void init(@NonNull AudioRecordConfig audioRecordConfig, @NonNull AudioRecordServiceConfig audioRecordServiceConfig) {
        if (null != provider) {
            provider.init(audioRecordConfig, audioRecordServiceConfig);
        }
    }

    @Override
    public void addDurationListener(@NonNull AudioRecordDurationListener audioRecordDurationListener) {
        if (null != provider) {
            provider.addDurationListener(audioRecordDurationListener);
        }
    }

    /**
     * Starts recording for a scene once the driver has agreed to in-trip recording
     * (recordProtocolFlag 1); otherwise nothing is recorded.
     */
    public void startRecording(int scene, int recordProtocolFlag, Object extra) {
        // Any other flag value, such as 0 or 2, returns without calling start(), so the provider
        // never sees the request.
        if (recordProtocolFlag == 1) {
            start();
        }
    }

    @Override
    public void start() {
        if (null != provider) {
            provider.start();
        }
    }

    @Override
    public void setMaxDuration(long maxDuration) {
        // The value is passed through without a range check, so zero or negative durations reach
        // the provider as given.
        if (null != provider) {
            provider.setMaxDuration(maxDuration);
        }
    }

    @Override
    public void removeUploadListener(@NonNull AudioRecordUploadListener audioRecordUploadListener) {
        if (null != provider) {
            provider.removeUploadListener(audioRecordUploadListener);
        }
    }

    @Override
    public void stopRecording() {
        if (null != provider) {
            provider.stopRecording();
        }
    }

    @Override
    public void removeStateListener(@NonNull AudioRecordStateListener audioRecordStateListener) {
        if (null != provider) {
            provider.removeStateListener(audioRecordStateListener);
        }
    }

    @Override
    public boolean isPaused() {
        // As with isRecording, a missing provider makes this report false rather than throw.
        return null != provider && provider.isPaused();
    }

    @Override
    public void cancelRecording() {
        if (null != provider) {
            provider.cancelRecording();
        }
    }

    @Override
    public void removeDurationListener(@NonNull AudioRecordDurationListener audioRecordDurationListener) {
        if (null != provider) {
            provider.removeDurationListener(audioRecordDurationListener);
        }
    }

    @Override
    public void removeErrorListener(@NonNull AudioRecordErrorListener audioRecordErrorListener) {
        if (null != provider) {
            provider.removeErrorListener(audioRecordErrorListener);
        }
    }
}
