/*
 * Starts an Activity and delivers its result through a callback, so the calling screen does not
 * need to override onActivityResult. Building a launcher finds, or adds, a headless router
 * fragment tagged TAG in the given activity. For a FragmentActivity this is the androidx
 * RouterFragmentV4, and for any other Activity it is the platform RouterFragment. launch hands the
 * Intent and Callback to that fragment, which starts the Activity for a result and invokes the
 * callback when the result returns.
 */
package com.kf.universal.base.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 辅助启动Activity并能返回回调
 *
 */
public class ActivityLauncher {
    public static final String TAG = "ActivityLauncher";
    public RouterFragmentV4 routerFragmentV4;
    public RouterFragment routerFragment;
    public Context context;

    /**
     * Resolves to the FragmentActivity overload, because the androidx getActivity returns a
     * FragmentActivity.
     */
    public static ActivityLauncher of(Fragment fragment) {
        return of(fragment.getActivity());
    }

    /**
     * Chosen whenever the static type is plain Activity. A FragmentActivity passed as an Activity
     * therefore gets the platform RouterFragment.
     */
    public static ActivityLauncher of(Activity activity) {
        return new ActivityLauncher(activity);
    }

    public static ActivityLauncher of(FragmentActivity activity) {
        return new ActivityLauncher(activity);
    }

    public void launch(Class<?> aClass, Callback callback) {
        launch(new Intent(context, aClass), callback);
    }

    /**
     * Each constructor sets exactly one of the two router fields, so the exception is reached only
     * when neither of them is set.
     */
    public void launch(Intent intent, Callback callback) {
        if (routerFragmentV4 != null) {
            routerFragmentV4.launch(intent, callback);
        } else if (routerFragment != null) {
            routerFragment.launch(intent, callback);
        } else {
            throw new RuntimeException("please do init first!");
        }
    }

    public interface Callback {
        void onResult(int resultCode, Intent data);
    }
    /**
     * fragmentActivity
     */
    public final RouterFragmentV4 ensureRouterFragmentV4(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RouterFragmentV4 f = findRouterFragmentV4(activity);
        if (f == null) {
            f = RouterFragmentV4.newInstance();
            // executePendingTransactions applies the add immediately. A later launcher for the
            // same activity then finds this fragment by tag instead of adding a second one.
            fragmentManager.beginTransaction().add(f, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return f;
    }
    /**
     * fragmentActivity
     */
    public final RouterFragmentV4 findRouterFragmentV4(FragmentActivity activity) {
        return  (RouterFragmentV4) activity.getSupportFragmentManager().findFragmentByTag(TAG);
    }

    /**
     * activity
     */
    public final RouterFragment ensureRouterFragment(Activity activity) {
        android.app.FragmentManager fragmentManager = activity.getFragmentManager();
        RouterFragment f = findRouterFragment(activity);
        if (f == null) {
            f = RouterFragment.newInstance();
            fragmentManager.beginTransaction().add(f, TAG).commitAllowingStateLoss();
            // Applied right away for the same reason as in ensureRouterFragmentV4, so that
            // findRouterFragment sees the new fragment.
            fragmentManager.executePendingTransactions();
        }
        return f;
    }
    /**
     * activity
     */
    public final RouterFragment findRouterFragment(Activity activity) {
        return (RouterFragment) activity.getFragmentManager().findFragmentByTag(TAG);
    }

    /**
     * 初始化方法
     */
    public ActivityLauncher(FragmentActivity fragmentActivity) {
        context = fragmentActivity;
        routerFragmentV4 = ensureRouterFragmentV4(fragmentActivity);
    }

    public ActivityLauncher(Activity activity) {
        context = activity;
        routerFragment = ensureRouterFragment(activity);
    }
}
