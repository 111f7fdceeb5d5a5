package com.sdk.address.address.bottom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.address.R;
import com.sdk.poibase.model.ContentAndColor;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.recsug.RpcRecSug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AddressAdapterTest {

    private static RpcPoi poi(String name, String line, String lineColor) {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.displayname = name;
        info.address = name + " Road";
        info.lat = 39.9;
        info.lng = 116.4;
        ContentAndColor transit = new ContentAndColor();
        transit.content = line;
        transit.contentColor = lineColor;
        info.transit = new ArrayList<>(Arrays.asList(transit));
        return new RpcPoi(info);
    }

    /** A list on a started Activity's screen, showing the adapter's rows. */
    private static RecyclerView shown(AddressAdapter adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(adapter);
        return list;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rowsShowTheAddressesAndTellTapsAndDeletes() {
        AddressAdapter adapter = new AddressAdapter();
        RecyclerView list = shown(adapter);
        RpcPoi first = poi("Alpha", "Line 1", "#FF0000");
        ArrayList<RpcPoi> pois = new ArrayList<>(Arrays.asList(first, poi("Beta", "Line 2", "not a colour")));
        final Object[] tapped = new Object[2];
        adapter.updateAddresses(true, pois, null, null, false, true, false, new OnItemActionListener() {
            public void onReport(RpcPoi address) {
            }

            public void onItemClick(boolean isRec, RpcPoi address, RpcRecSug.TrackParameterForChild track, int position, int subIndex) {
                tapped[0] = address;
                tapped[1] = position;
            }

            public void requestDelete(RpcPoi address, PoiDeleteCallback callback) {
                callback.onDeleted(address);
            }
        });
        layOut(list);

        View row = list.getChildAt(1);
        assertEquals("Beta", ((TextView) row.findViewById(R.id.poi_name)).getText().toString());
        // the line with a bad colour is still shown, in the default colour
        assertEquals(1, ((android.view.ViewGroup) row.findViewById(R.id.poi_transit)).getChildCount());
        list.getChildAt(0).performClick();
        assertSame(first, tapped[0]);
        assertEquals(0, tapped[1]);

        list.getChildAt(0).findViewById(R.id.poi_delete).performClick();
        assertEquals(1, adapter.getItemCount());
        assertEquals("Beta", pois.get(0).base_info.displayname);
    }

    @Test
    public void eachTransitLineKeepsItsOwnBackground() {
        AddressAdapter adapter = new AddressAdapter();
        RecyclerView list = shown(adapter);
        RpcPoi central = poi("Central Station", "Line 1", "#C23A30");
        central.base_info.transit.get(0).backgroundColor = "#FBEAEA";
        ContentAndColor second = new ContentAndColor();
        second.content = "Line 2";
        second.contentColor = "#006098";
        central.base_info.transit.add(second);
        adapter.updateAddresses(true, new ArrayList<>(Arrays.asList(central)), null, null, false, true, false, null);
        layOut(list);

        ViewGroup lines = list.getChildAt(0).findViewById(R.id.poi_transit);
        assertEquals(2, lines.getChildCount());
        GradientDrawable first = (GradientDrawable) lines.getChildAt(0).findViewById(R.id.transit_layout).getBackground();
        GradientDrawable other = (GradientDrawable) lines.getChildAt(1).findViewById(R.id.transit_layout).getBackground();
        assertEquals(0xFFFBEAEA, first.getColor().getDefaultColor());
        assertEquals(0xFFEEF3FA, other.getColor().getDefaultColor());
    }
}
