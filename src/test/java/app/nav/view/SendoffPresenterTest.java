package app.nav.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;

import com.didi.map.outer.map.MapView;
import com.didi.nav.sdk.NavContract;
import com.didi.nav.sdk.driver.widget.SendoffExWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The drop-off widget on the navigation's main view: its clicks reach the listener, stop removes it. */
@RunWith(RobolectricTestRunner.class)
public class SendoffPresenterTest {

    @Test
    public void itemAndButtonClicksReachTheListenerAndStopRemovesTheWidget() {
        Context context = RuntimeEnvironment.getApplication();
        View message = new View(context);
        SendoffExWidget[] added = new SendoffExWidget[1];
        NavContract.MainView main = new NavContract.MainView() {
            public Context getMapContext() { return context; }
            public MapView getMapView() { return null; }
            public View getBottomView() { return new View(context); }
            public View getPassengerInfoView() { return null; }
            public View getTitleView() { return null; }
            public View getMsgView() { return message; }
            public void addWidget(SendoffExWidget widget) { added[0] = widget; }
            public void removeWidget() { added[0] = null; }
        };
        List<String> clicks = new ArrayList<>();
        SendoffPresenter presenter = new SendoffPresenter(main);
        presenter.setListener(new NavViewContracts.ActionListener() {
            public void onTagClick(int tag) { clicks.add("tag " + tag); }
            public void onClick() { clicks.add("button"); }
        });
        View item = new View(context);
        item.setTag(2);
        added[0].itemClickListener.onClick(item);
        added[0].buttonClickListener.onClick(item);
        assertEquals("[tag 2, button]", clicks.toString());

        presenter.setWidgetVisible(false);
        assertEquals(View.GONE, message.getVisibility());
        presenter.stop();
        assertNull(added[0]);
    }
}
