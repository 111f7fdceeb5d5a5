package app.hotmap;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.core.hotmap.util.HotMapNavigateHelper;

/** The hot map's entry for other pages: shows a hot area and offers to navigate to it. */
public class HotMapDelegate {

    private static final HotMapDelegate INSTANCE = new HotMapDelegate();

    public static HotMapDelegate getInstance() {
        return INSTANCE;
    }

    /** Asks the driver to navigate to the hot area; without an activity nothing is shown. */
    public void show(FragmentActivity activity, MapServiceProvider.MapNavInfo navInfo) {
        if (activity != null) {
            HotMapNavigateHelper.INSTANCE.showNavDialog(activity, navInfo, null);
        }
    }

    /** Names the hot map's tab pages for tracking; this app has none, so it names no page. */
    public com.didi.sdk.business.api.BusinessApi.Callback getTabInfo() {
        return fragment -> null;
    }
}
