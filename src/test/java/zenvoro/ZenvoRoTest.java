package zenvoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException;
import com.peltelin.driver.app.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import target.TargetWrapper;

@RunWith(RobolectricTestRunner.class)
public class ZenvoRoTest {

    @Test
    public void loadsABitmapIntoATargetAndReportsAFailedModel() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Bitmap source = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        List<Bitmap> loaded = new ArrayList<>();
        List<Object> failed = new ArrayList<>();

        ZenvoRo.withFragmentActivity(activity).asBitmap().load(source).into(new TargetWrapper<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource) {
                loaded.add(resource);
            }
        });
        ZenvoRo.withContext(activity).load("file:///nowhere/missing.png").listener(new StatusListener<Drawable>() {
            public boolean onLoadFailed(GlideWrapperException e, Object model, boolean isFirstResource) {
                failed.add(model);
                return true;
            }

            public boolean onResourceReady(Drawable resource, Object model, boolean isFirstResource) {
                return false;
            }
        }).into(new TargetWrapper<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource) {
            }
        });

        for (int i = 0; i < 100 && (loaded.isEmpty() || failed.isEmpty()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, loaded.size());
        assertEquals(8, loaded.get(0).getWidth());
        assertEquals("file:///nowhere/missing.png", failed.get(0));
    }
}
