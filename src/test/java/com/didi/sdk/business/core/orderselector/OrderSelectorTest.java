package com.didi.sdk.business.core.orderselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.api.PageJumper;
import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes;
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity;
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment;
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListViewModel;
import com.peltelin.driver.R;
import com.peltelin.driver.app.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ServiceRouter;
import app.config9.PageJumpService;
import app.orderselector.GrabOrderTypes;

/** The home menu's order selector opens through the page-jump service's own link. */
@RunWith(RobolectricTestRunner.class)
public class OrderSelectorTest {

    @Test
    public void theMenuOpensTheSelectorWithItsInstantOrderTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.menu_order_selector);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderSelectorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("peltelindriver://order_selector", started.getDataString());

        OrderSelectorActivity selector = Robolectric.buildActivity(OrderSelectorActivity.class, started).setup().get();
        assertTrue(selector.getViewModelHolder() instanceof InstantOrderListViewModel);
        InstantOrderListFragment tab = (InstantOrderListFragment) selector.getSupportFragmentManager().getFragments().get(0);
        assertEquals(selector.getString(R.string.order_selector_instant_empty), ((TextView) tab.requireView()).getText().toString());
    }

    @Test
    public void theSelectorKeepsItsTabWhenRotated() {
        OrderSelectorActivity selector = Robolectric.buildActivity(OrderSelectorActivity.class).setup().recreate().get();
        InstantOrderListFragment tab = (InstantOrderListFragment) selector.getSupportFragmentManager().getFragments().get(0);
        ViewGroup content = selector.findViewById(android.R.id.content);
        assertSame(content.getChildAt(0), tab.requireView().getParent());
    }

    @Test
    public void linksThatAreNotTheAppsOwnGoToTheWebOrNowhere() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PageJumper jumper = ServiceRouter.loadDefault(PageJumper.class);
        assertTrue(jumper.isDriverScheme("hhinternaldriver"));
        jumper.openUri("peltelindriver://no_such_page");
        assertNull(shadowOf(home).getNextStartedActivity());
        jumper.openUri(Uri.parse("https://help.example/page"), PageJumpService.TYPE_H5, "Help");
        Intent web = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals("https://help.example/page", web.getDataString());
        assertEquals("Help", web.getStringExtra("title"));
    }

    @Test
    public void mutualSelectionOrdersAskThePassenger() {
        assertEquals(4, GrabOrderTypes.Companion.getOrderTypes(1).size());
        assertEquals(GrabDialogRes.ASK_IF_PSG_AGREE, GrabOrderTypes.Companion.getOrderTypes(1).get(2));
        assertEquals(GrabDialogRes.PK, GrabOrderTypes.Companion.getOrderTypes(0).get(2));
    }
}
