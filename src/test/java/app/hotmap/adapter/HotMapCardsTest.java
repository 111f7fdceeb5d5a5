package app.hotmap.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.hotmap.mode.ExtraInfo;
import com.didi.sdk.business.core.hotmap.mode.RecommendLabel;
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.Data.RecommendItem;
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonItemHotMapRecommendViewHolder;
import com.didichuxing.omega.sdk.Omega;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import databinding.HotMapItemBinding;
import kotlin.Unit;
import me.drakeet.multitype.MultiTypeAdapter;

@RunWith(RobolectricTestRunner.class)
public class HotMapCardsTest {

    @Test
    public void recommendedRowShowsTheAreaAndATapOffersNavigation() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecommendItem item = new RecommendItem();
        item.name = "Hot area cards test";
        item.labels = new ArrayList<>();
        for (String text : new String[]{"a", "b", "c", "d"}) {
            RecommendItem.RecommendLabel label = new RecommendItem.RecommendLabel();
            label.text = text;
            label.textColor = "not a colour";
            item.labels.add(label);
        }
        item.tip = new RecommendItem.Tip();
        item.tip.badgeText = "x1.5";
        MultiTypeAdapter adapter = new MultiTypeAdapter(Collections.singletonList(item));
        adapter.register(RecommendItem.class, new CommonItemHotMapRecommendViewHolder(activity, (nav, i) -> Unit.INSTANCE));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);

        HotMapItemBinding binding = ((CommonItemHotMapRecommendViewHolder.ViewHolder) holder).getBinding();
        assertEquals("Hot area cards test", binding.tvTitle.getText().toString());
        assertEquals(3, binding.llLabels.getChildCount());
        assertEquals(0xFF666666, ((TextView) binding.llLabels.getChildAt(0)).getCurrentTextColor());
        assertEquals("x1.5", binding.tvBadge.getText().toString());
        assertEquals(View.GONE, binding.ivRfGuideIcon.getVisibility());
        assertEquals(View.INVISIBLE, binding.viewDot.getVisibility());

        binding.container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("hh_bottom_dialog"));
        int clicks = 0;
        for (Omega.Event e : Omega.getTrackedEvents()) {
            if (e.name.equals("hh_hotmap_recommend_ck") && item.name.equals(e.attrs.get("name"))) clicks++;
        }
        assertEquals(1, clicks);

        // recycled for an area without labels, the row shows none
        adapter.setItems(Collections.singletonList(new RecommendItem()));
        adapter.bindViewHolder(holder, 0);
        assertEquals(0, binding.llLabels.getChildCount());
        assertEquals(View.GONE, binding.llLabels.getVisibility());
    }

    @Test
    public void cardRowsFillLabelsFeaturesAndOnlyTheTagsThatFit() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseViewHolder holder = new BaseViewHolder(new FrameLayout(activity)) {
        };
        LinearLayout labels = new LinearLayout(activity);
        List<RecommendLabel> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) list.add(new RecommendLabel());
        holder.addLabels(labels, list);
        assertEquals(3, labels.getChildCount());
        holder.addLabels(labels, null);
        assertEquals(View.GONE, labels.getVisibility());

        ExtraInfo feature = new ExtraInfo();
        feature.text = "Orders";
        feature.highlightText = "+20";
        feature.highlightSuffix = "%";
        LinearLayout features = new LinearLayout(activity);
        holder.addExtraInfo(features, List.of(feature, new ExtraInfo()));
        assertEquals(2, features.getChildCount());
        View row = features.getChildAt(0);
        assertEquals("+20%", ((TextView) row.findViewById(com.peltelin.driver.R.id.tv_feature_highlight_text)).getText().toString());
        assertEquals(View.GONE, row.findViewById(com.peltelin.driver.R.id.iv_icon).getVisibility());

        com.didi.sdk.business.core.hotmap.mode.RecommendTag tag = new com.didi.sdk.business.core.hotmap.mode.RecommendTag();
        tag.text = "Airport";
        LinearLayout tags = new LinearLayout(activity);
        holder.addRecommendTag(tags, List.of(tag, tag));
        tags.layout(0, 0, 1, 40);
        tags.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(0, tags.getChildCount());
        holder.addRecommendTag(tags, List.of(tag, tag));
        tags.layout(0, 0, 2000, 40);
        tags.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(tags.getChildCount() == 2);
    }
}
