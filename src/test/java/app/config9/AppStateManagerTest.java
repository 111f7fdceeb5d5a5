package app.config9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.ListenerCallback;
import com.didi.sdk.business.api.ListenerRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import locator.ServiceLocator;

/** The app's state provider is the registered AppStateManager: its listeners hear 1 (front) or 2. */
@RunWith(RobolectricTestRunner.class)
public class AppStateManagerTest {

    @Test
    public void listenersHearTheAppsStateAsFrontOrBackground() {
        List<Integer> heard = new ArrayList<>();
        ListenerCallback.Listener listener = heard::add;
        ListenerRegistry.getInstance().addListener(listener);
        ListenerCallback state = ServiceLocator.load(ListenerCallback.class).get();
        assertTrue(state instanceof AppStateManager);
        assertTrue(state.isMainProcess());

        state.notifyStateChanged(1);
        state.notifyStateChanged(7);
        state.removeListener(listener);
        state.notifyStateChanged(1);
        assertEquals(List.of(1, 2), heard);
    }
}
