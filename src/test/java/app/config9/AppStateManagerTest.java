package app.config9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.ListenerCallback;
import com.didi.sdk.business.api.ListenerRegistry;
import com.peltelin.driver.app.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import locator.ServiceLocator;

/** The app's state provider is the registered AppStateManager: its listeners hear 1 in front, 2 in the background. */
@RunWith(RobolectricTestRunner.class)
public class AppStateManagerTest {

    @Test
    public void listenersHearTheAppComeToTheFrontAndGoToTheBackground() {
        List<Integer> heard = new ArrayList<>();
        ListenerCallback.Listener listener = heard::add;
        ListenerRegistry.getInstance().addListener(listener);
        ListenerCallback state = ServiceLocator.load(ListenerCallback.class).get();
        assertTrue(state instanceof AppStateManager);

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertFalse(heard.isEmpty());
        assertEquals(1, (int) heard.get(heard.size() - 1));
        home.pause().stop();
        assertEquals(2, (int) heard.get(heard.size() - 1));

        state.removeListener(listener);
        int count = heard.size();
        state.notifyStateChanged(1);
        assertEquals(count, heard.size());
    }
}
