package poi.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import constant.ConstantHolder;

@RunWith(RobolectricTestRunner.class)
public class PoiStoreProviderTest {

    @Test
    public void addsTheMapKeyOnceAndGivesTheApplicationsStore() {
        PoiStoreProvider.initialized = false;
        ConstantHolder.getInstance().setListener(() -> new String[]{"driver"});
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Object store = PoiStoreProvider.getStore(activity);
        assertArrayEquals(new String[]{"driver", "didimap"}, ConstantHolder.getInstance().getListener().getKeys());
        ConstantHolder.getInstance().setListener(() -> new String[]{"other"});
        assertSame(store, PoiStoreProvider.getStore(activity.getApplicationContext()));
        assertArrayEquals(new String[]{"other"}, ConstantHolder.getInstance().getListener().getKeys());

        PoiStoreProvider.initialized = false;
        ConstantHolder.getInstance().setListener(null);
        PoiStoreProvider.getStore(activity);
        assertArrayEquals(new String[]{"didimap"}, ConstantHolder.getInstance().getListener().getKeys());
    }
}
