package com.didi.sdk.business.core.hotmap.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.shadows.ShadowToast;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.hotmap.HotMapService;

@RunWith(RobolectricTestRunner.class)
public class HotMapNavigateHelperTest {

    @Test
    public void navDialogNavigatesAtOnceOrOnceTheDriverGoesOffline() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MapServiceProvider.MapNavInfo hotArea = new MapServiceProvider.MapNavInfo(39.9, 116.4, "Hot area");
        List<String> calls = new ArrayList<>();
        HotMapService.TabCallbacks tab = new HotMapService.TabCallbacks() {
            public void onCreate() { calls.add("create"); }
            public void onResume() { calls.add("resume"); }
            public void onPause() { calls.add("pause"); }
            public void onDestroy() { calls.add("destroy"); }
        };

        HotMapNavigateHelper.INSTANCE.showNavDialog(activity, hotArea, tab);
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialogView(activity);
        assertTrue(texts(root).contains("Navigate to the hot area once you go offline?"));
        int side = activity.getResources().getDimensionPixelSize(com.didi.sdk.business.core.hotmap.R.dimen._150_dp);
        assertEquals(side, ((ViewGroup) root).getChildAt(0).getLayoutParams().width);

        button(root, "Navigate now").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No location permission to navigate to Hot area", ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        assertEquals("[resume, create]", calls.toString());

        button(root, "Go offline and navigate").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[resume, create, destroy, pause]", calls.toString());
        assertEquals(toasts, ShadowToast.shownToastCount());
        // the driver goes offline later: navigation to the hot area starts then
        OnlineStateBusinessService.getInstance().endOff(OnlineStateBusinessServiceProvider.EndOffParams.create());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("No location permission to navigate to Hot area", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destinationDialogStopsTheHotMapUntilAnswered() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        HotMapService.Lifecycle lifecycle = new HotMapService.Lifecycle() {
            public void start() { calls.add("start"); }
            public void stop() { calls.add("stop"); }
        };
        HotMapNavigateHelper.INSTANCE.showDestInterceptDialog(activity,
                new MapServiceProvider.MapNavInfo(31.2, 121.5, "Dest"), lifecycle);
        assertEquals("[stop]", calls.toString());
        HotMapNavigateHelper.INSTANCE.handleDestDialogResult(activity, null, lifecycle, 2, 0, "");
        assertEquals("[stop]", calls.toString());
        HotMapNavigateHelper.INSTANCE.handleDestDialogResult(activity,
                new MapServiceProvider.MapNavInfo(31.2, 121.5, "Dest"), lifecycle, 1, 0, "");
        assertEquals("[stop, start]", calls.toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No location permission to navigate to Dest", ShadowToast.getTextOfLatestToast());
    }

    private static View dialogView(FragmentActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("hh_bottom_dialog");
        return dialog.getView();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static Button button(View root, String text) {
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) return (Button) child;
        }
        throw new AssertionError("no button " + text);
    }
}
