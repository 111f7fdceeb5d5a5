package navigation.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.nav.sdk.common.navigation.DiDiNavigationContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which navigation windows may show while another window is up. */
@RunWith(RobolectricTestRunner.class)
public class NavDialogWindowManagerTest {

    @Test
    public void innerWindowsAndTheOuterWindowGateTheOthers() {
        NavDialogWindowManager windows = new NavDialogWindowManager();
        windows.setInnerWindowShow(NavDialogWindowManager.ROADYAW);
        assertFalse(windows.allowShowNavEnd());
        assertTrue(windows.allowShowRoadYawWindow());
        assertFalse(windows.allowShowMJO());
        // a dismiss from a window that no longer holds the slot frees nothing
        windows.setInnerWindowDismiss(NavDialogWindowManager.DYNAMIC_ROAD);
        assertFalse(windows.allowShowBigview());
        windows.setInnerWindowDismiss(NavDialogWindowManager.ROADYAW);
        assertTrue(windows.allowShowNavEnd());

        boolean[] showing = {true};
        windows.setWindow(new DiDiNavigationContract.Views.WindowView() {
            public void dismissAll() {
                showing[0] = false;
            }

            public boolean isWindowShowing() {
                return showing[0];
            }

            public boolean isBottomWindowShowing() {
                return false;
            }

            public boolean isEventWindowShowing() {
                return false;
            }
        });
        assertFalse(windows.allowShowMissionWindow());
        windows.dismissAllWindows();
        assertTrue(windows.allowShowMissionWindow());
    }
}
