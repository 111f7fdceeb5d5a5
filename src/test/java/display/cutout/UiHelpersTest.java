package display.cutout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.text.SpannableString;
import android.view.WindowManager;

import app.ui.refresh.RefreshHeaderBinding;
import app.util.AppUtils;
import com.didi.sdk.tools.utils.SpannableStringKt;
import com.didichuxing.tracklib.model.ExpirableData;
import com.didichuxing.tracklib.model.SensorData;
import com.peltelin.driver.app.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import popup.layout.Anchor;
import popup.layout.PopupOffsets;
import span.SymbolSizeSpan;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {

    @Test
    public void fullScreenSetsAndClearsTheWindowFlagsAndCutoutMode() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FullScreenUtils.setFullScreen(activity, true);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        assertTrue((lp.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, lp.layoutInDisplayCutoutMode);

        FullScreenUtils.exitFullScreen(activity);
        lp = activity.getWindow().getAttributes();
        assertEquals(0, lp.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(0, lp.layoutInDisplayCutoutMode);
    }

    @Test
    public void vendorCutoutFollowsTheBrand() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        ShadowBuild.setBrand("unknown");
        FullScreenUtils.checkVendorCutout(activity, false, answers::add);
        ShadowBuild.setBrand("Xiaomi");
        Settings.Global.putInt(activity.getContentResolver(), "force_black", 1);
        FullScreenUtils.checkVendorCutout(activity, false, answers::add);
        assertEquals(List.of(false, false), answers);
        assertFalse(FullScreenUtils.hasVendorCutout(activity, activity.getWindow(), false));
    }

    @Test
    public void popupAlignsAboveAndBelowItsAnchor() {
        Anchor main = new Anchor();
        main.setX(0.3f);
        main.setY(0.5f);
        Anchor above = PopupOffsets.Companion.alignAbove(main, 200, 100, 50, 20);
        assertEquals(0.3f, above.getX(), 0f);
        assertEquals(-2.7f, above.getY(), 1e-5f);
        assertEquals(3.5f, PopupOffsets.Companion.alignBelow(main, 200, 100, 50, 20).getY(), 1e-5f);
        main.setY(1.5f);
        assertEquals(0f, PopupOffsets.Companion.alignAbove(main, 200, 100, 50, 20).getY(), 0f);
    }

    @Test
    public void symbolSizeSpanCoversItsRange() {
        SpannableString text = SpannableStringKt.setSymbolSize(new SpannableString("¥12.5"), 0, 1, 30f);
        SymbolSizeSpan[] spans = text.getSpans(0, text.length(), SymbolSizeSpan.class);
        assertEquals(1, spans.length);
        assertEquals(1, text.getSpanEnd(spans[0]));
    }

    @Test
    public void refreshHeaderBindsItsViewsAndNamesAMissingOne() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        RefreshHeaderBinding binding = RefreshHeaderBinding.inflate(LayoutInflater.from(activity), parent);
        assertEquals(parent, binding.getRoot());
        assertEquals("Pull to refresh", binding.titleView.getText().toString());
        try {
            RefreshHeaderBinding.bind(new FrameLayout(activity));
            throw new AssertionError("bound without views");
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().endsWith("id/pullLayout"));
        }
    }

    @Test
    public void expiredSamplesLeaveTheHeadOfTheQueue() {
        long now = System.currentTimeMillis();
        ArrayDeque<ExpirableData> queue = new ArrayDeque<>(List.of(new SensorData(now - 5000, null), new SensorData(now, null), new SensorData(now - 9000, null)));
        AppUtils.removeExpired(queue, 1000);
        assertEquals(2, queue.size());
        assertTrue(AppUtils.isOlderThanOneDay(now - 25 * 3600 * 1000L));
        assertArrayEquals(new byte[]{0x0a, (byte) 0xff}, AppUtils.hexToBytes("0aff"));
    }

    @Test
    public void buttonStylesSetARoundedBackgroundAndTextColour() {
        android.widget.TextView view = new android.widget.TextView(org.robolectric.RuntimeEnvironment.getApplication());
        app.view.TextViewStylesKt.setHighlightStyle(view);
        assertEquals(android.graphics.Color.WHITE, view.getCurrentTextColor());
        float radius = ((android.graphics.drawable.GradientDrawable) view.getBackground()).getCornerRadius();
        assertEquals(3 * view.getResources().getDisplayMetrics().density, radius, 0.01f);
        app.view.TextViewStylesKt.setNormalStyle(view);
        assertEquals(android.graphics.Color.BLACK, view.getCurrentTextColor());
    }
}
