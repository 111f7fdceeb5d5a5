package com.didi.sdk.foundation.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.didi.sdk.business.api.PermissionApi;
import com.didi.sdk.business.api.PermissionHelper;
import com.didi.sdk.foundation.permission.model.DefaultPermission;
import com.peltelin.driver.R;
import com.peltelin.driver.app.HomeActivity;
import com.peltelin.driver.util.NotificationPermissionManager;

import com.didichuxing.apollo.sdk.Apollo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    @Test
    public void notificationRequestShowsTipsAndADenialIsNotAskedAgainSoon() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        shadow.clickMenuItem(R.id.menu_device_notification_permission);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        View tips = activity.getWindow().getDecorView().findViewById(com.didi.sdk.foundation.permission.R.id.permissionTips);
        assertEquals(View.VISIBLE, tips.getVisibility());

        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, tips.getVisibility());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("dialog_service"));

        // Denied moments ago: neither the manager nor the policy asks the system again.
        NotificationPermissionManager.requestNotificationPermission();
        assertSame(asked, shadow.getLastRequestedPermission());
        List<String> answers = new ArrayList<>();
        new DefaultPermission().requestPermission(activity, PermissionHelper.getInstance().getPermissionConfig().getNotificationPermission(),
                new PermissionApi.Callback() {
                    public void onGranted(PermissionApi.Permission p) { answers.add("granted"); }
                    public void onDenied(PermissionApi.Permission p) { answers.add("denied"); }
                });
        assertSame(asked, shadow.getLastRequestedPermission());
        assertTrue(StatusListener.isRecorded(PermissionHelper.getInstance().getPermissionConfig().getNotificationPermission()));
    }

    @Test
    public void grantedGroupIsAnsweredAtOnceAndQueuedChecksWaitForForeground() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionApi.Permission camera = new PermissionApi.Permission(new String[]{Manifest.permission.CAMERA}, 7, "camera", true, false);
        List<String> answers = new ArrayList<>();
        PermissionApi.Callback callback = new PermissionApi.Callback() {
            public void onGranted(PermissionApi.Permission p) { answers.add("granted"); }
            public void onDenied(PermissionApi.Permission p) { answers.add("denied"); }
        };

        assertEquals(0, new DefaultPermission().requestPermission(activity, camera, callback));
        assertEquals(List.of("granted"), answers);

        SystemPermissionChecker.CheckFragment fragment = SystemPermissionChecker.CheckFragment.CheckFragmentFactory.getOrAddFragment(activity);
        fragment.addPendingRequest(camera, callback);
        fragment.onStart();
        assertEquals(1, answers.size());
        fragment.onForegroundStateChanged(2);
        fragment.onStart();
        assertEquals(List.of("granted", "granted"), answers);
        assertFalse(SystemPermissionChecker.hasPermission(activity, Manifest.permission.RECORD_AUDIO));
    }

    @Test
    public void textsFollowTheKfSwitch() {
        assertTrue(PermissionTexts.sdcardWindowContent().contains("Driver"));
        Apollo.setDataProvider(name -> "{\"allow\":1,\"params\":{\"value\":1}}");
        try {
            assertEquals("Storage is used by the app to save pictures and files.", PermissionTexts.sdcardWindowContent());
        } finally {
            Apollo.setDataProvider(null);
        }
    }
}
