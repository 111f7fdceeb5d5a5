/*
 * Keeps one app-wide screen wake lock shared by several requesters, and can lift the keyguard
 * while the screen is off. Requesters set and clear their own bits in wakeFlags, and the lock is
 * released only when no bit remains. disableKeyguardIfScreenOff disables the keyguard and
 * registers activity callbacks, and the next resume of any activity calls restoreKeyguard, which
 * re-enables it and unregisters. getInstance lazily creates the single instance.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import com.didi.sdk.business.api.Logger2;
import com.peltelin.driver.app.HHDriverApplication;

public final class ScreenWakeLockManager {
    /**
     * All bits are set, so releaseWakeLock(FLAG_ALL) clears every bit, because ~(-1) is 0.
     */
    public static final int FLAG_ALL = -1;
    /**
     * Each flag is a distinct bit, so several requesters can be combined in wakeFlags.
     */
    public static final int FLAG_KEEP_SCREEN_ON = 1;
    public static final int FLAG_PROXIMITY = 2;
    public static final int FLAG_SCREEN_LOCK = 4;
    public static final int FLAG_DIM = 8;
    public static final int FLAG_ACQUIRE_CAUSES_WAKEUP = 16;

    public static ScreenWakeLockManager instance;
    public final PowerManager.WakeLock wakeLock;
    /**
     * The same callbacks instance is registered and unregistered, so unregistering removes exactly
     * the one added.
     */
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityCallbacks();
    /**
     * Non-null exactly while this class holds the keyguard disabled; it also guards against
     * disabling twice.
     */
    public KeyguardManager.KeyguardLock keyguardLock;

    public int wakeFlags = 0; // 当前持有唤醒锁的请求方标志位

    public ScreenWakeLockManager() {
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen bright, ACQUIRE_CAUSES_WAKEUP turns it on when
        // acquired, and ON_AFTER_RELEASE keeps it on briefly after release.
        wakeLock = ((PowerManager) HHDriverApplication.getInstance().getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                        | PowerManager.ON_AFTER_RELEASE, "WakeLock");
    }

    /**
     * Synchronized so threads racing on first use cannot create two instances and two wake locks.
     */
    public static synchronized ScreenWakeLockManager getInstance() {
        if (instance == null) {
            instance = new ScreenWakeLockManager();
        }
        return instance;
    }

    public void acquireWakeLock(int flags) {
        Logger2.getInstance().debug("WakeLock.acquire()" + flags);
        Logger2.getInstance().info("WakeLock.acquire()" + flags);
        // The wake lock is reference counted by default, so releasing a held lock first keeps it
        // at one hold; one release in releaseWakeLock then frees it, and the fresh acquire turns
        // the screen on again.
        if (wakeLock.isHeld()) {
            wakeLock.release();
            Logger2.getInstance().debug("WakeLock.release.acquire");
            Logger2.getInstance().info("WakeLock.release.acquire");
        }
        // Bits accumulate: acquiring with 1 and then 4 leaves wakeFlags at 5.
        wakeFlags = wakeFlags | flags;
        wakeLock.acquire();
        Logger2.getInstance().debug("WakeLock.acquire()");
        Logger2.getInstance().info("WakeLock.acquire()");
        Logger2.getInstance().debug("acquireWakeLock WakeLock.mFlags" + wakeFlags);
        Logger2.getInstance().info("acquireWakeLock WakeLock.mFlags" + wakeFlags);
    }

    /**
     * 如果屏幕是熄灭的, 则禁用 keygard
     */
    public void disableKeyguardIfScreenOff() {
        // When the screen is already on the keyguard stays as it is.
        if (isScreenOn2()) {
            return;
        }
        disableKeyguard2();
    }

    public static class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resuming any activity ends the window opened by disableKeyguard2 and restores the
            // keyguard.
            releaseKeyguardOf(getInstance());
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    public final void restoreKeyguard() {
        if (keyguardLock != null) {
            HHDriverApplication.getInstance().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            keyguardLock.reenableKeyguard(); // 恢复锁屏功能
            // Clearing the field lets a later disableKeyguard2 create a new lock.
            keyguardLock = null;
        }
    }

    public boolean isScreenOn2() {
        return ((PowerManager) HHDriverApplication.getInstance().getSystemService(Context.POWER_SERVICE)).isScreenOn();
    }

    public final void disableKeyguard2() {
        if (keyguardLock != null) {
            return;
        }
        KeyguardManager kgm = (KeyguardManager) HHDriverApplication.getInstance().getSystemService(Context.KEYGUARD_SERVICE);
        if (kgm == null) {
            return;
        }
        String ch = "Tag For Debug";
        String manufacturer = Build.MANUFACTURER;
        // The tag passed to newKeyguardLock depends on the manufacturer prefix: "moto" or
        // "samsung" gives "Charge", any other keeps the default.
        if (manufacturer.toLowerCase().startsWith("moto")) {
            ch = "Charge";
        }
        if (manufacturer.toLowerCase().startsWith("samsung")) {
            ch = "Charge";
        }

        final Application application = HHDriverApplication.getInstance();
        // Callbacks are registered before the keyguard is disabled, so the next activity resume
        // restores it.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        keyguardLock = kgm.newKeyguardLock(ch);
        keyguardLock.disableKeyguard();
    }

    public void releaseWakeLock(int flags) {
        Logger2.getInstance().debug("WakeLock.release()" + flags);
        // Only the caller's bits are cleared: with wakeFlags 5, releasing 1 leaves 4 and the lock
        // held, then releasing 4 gives 0 and frees it.
        wakeFlags = wakeFlags & ~flags;
        if (wakeFlags == 0) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
                Logger2.getInstance().debug("WakeLock.release()");
                Logger2.getInstance().info("WakeLock.release()");
            }
        }
        Logger2.getInstance().debug("releaseWakeLock WakeLock.mFlags" + wakeFlags);
        Logger2.getInstance().info("releaseWakeLock WakeLock.mFlags" + wakeFlags);
    }

    public static void releaseKeyguardOf(ScreenWakeLockManager wakeLock) {
        wakeLock.restoreKeyguard();
    }
}
