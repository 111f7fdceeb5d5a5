package app.marker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.didi.common.map.model.LatLng;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.CollisionGroup;
import com.didi.map.outer.model.CollisionMarker;
import com.didi.map.outer.model.Marker;
import com.didi.map.widget.RoundImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.fence.FenceMarker;
import app.map2.CollisionGroupWrapper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarkersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fenceMarkerForwardsClicksOnlyWhileUnselected() {
        DidiMap map = new DidiMap();
        List<Marker> clicked = new ArrayList<>();
        FenceMarker fence = new FenceMarker.Builder().setContext(context).setMap(map).setTitle("Airport")
                .setPosition(new com.didi.map.outer.model.LatLng(39.9, 116.4)).setVisible(true)
                .setClickListener(m -> clicked.add(m)).build();

        Marker unselected = fence.buildUnselectedMarker();
        assertEquals("Airport", fence.label.getText().toString());
        assertSame(unselected, map.getOverlays().get(0));
        assertEquals(0.5f, unselected.getOptions().anchorV, 0f);
        assertEquals(78f, unselected.getZIndex(), 0f);
        assertTrue(unselected.getOptions().icon.bitmap.getWidth() > 0);
        unselected.getOnClickListener().onMarkerClick(unselected);
        assertEquals(1, clicked.size());

        Marker selected = fence.buildSelectedMarker();
        selected.getOnClickListener().onMarkerClick(selected);
        unselected.getOnClickListener().onMarkerClick(unselected);
        assertEquals(1, clicked.size());
        assertEquals(2, map.getOverlays().size());
        assertNull(new FenceMarker.Builder().build().buildSelectedMarker());
    }

    @Test
    public void collisionLayerAddsProxiedMarkersAndItsRoute() {
        CollisionGroup group = new DidiMap().addCollisionGroup();
        CollisionGroupWrapper layer = new CollisionGroupWrapper(group);
        layer.setPoints(Arrays.asList(new LatLng(39.9, 116.4), new LatLng(39.91, 116.41)));
        assertEquals(116.41, group.getRoutes().get(0).get(1).longitude, 0.0);

        MarkerOptions options = new MarkerOptions(new LatLng(39.9, 116.4));
        options.setPriority(5);
        options.setType(2);
        MarkerProxy proxy = layer.addMarker(options);
        CollisionMarker marker = group.getMarkers().get(0);
        assertEquals(new LatLng(39.9, 116.4), proxy.getPosition());
        assertEquals(5, proxy.getPriority());
        assertEquals(2, proxy.getType());
        assertSame(options, proxy.getOptions());
        assertSame(marker, proxy.getTag());

        proxy.setPosition(new LatLng(31.2, 121.5));
        assertEquals(121.5, marker.getPosition().longitude, 0.0);
        proxy.setVisible(false);
        assertEquals(false, marker.isVisible());
        layer.clear();
        assertTrue(group.getRoutes().isEmpty());
        layer.remove();
        assertTrue(marker.isRemoved());
        assertTrue(group.getMarkers().isEmpty());
    }

    @Test
    public void roundImageViewClipsItsCorners() {
        RoundImageView view = new RoundImageView(context);
        assertEquals(4 * context.getResources().getDisplayMetrics().density, view.radius, 0.5f);
        view.setRadius(20);
        view.setImageDrawable(new ColorDrawable(Color.RED));
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0));
    }
}
