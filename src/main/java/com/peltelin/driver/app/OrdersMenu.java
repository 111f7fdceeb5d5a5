package com.peltelin.driver.app;

import com.didi.sdk.business.api.PageJumper;
import com.peltelin.driver.DriverRouter;
import com.peltelin.driver.R;

import app.api.ServiceRouter;

/** The home menu's order pages, opened as the app's own links through the page-jump service. */
final class OrdersMenu {

    private OrdersMenu() {
    }

    /** True when the menu item was one of the order pages. */
    static boolean open(int itemId) {
        String page = itemId == R.id.menu_order_selector ? DriverRouter.PAGE_ORDER_SELECTOR
                : itemId == R.id.menu_sfc_home ? DriverRouter.PAGE_SFC_HOME : null;
        if (page == null) return false;
        PageJumper jumper = ServiceRouter.loadDefault(PageJumper.class);
        jumper.openUri(jumper.buildPageUri(page));
        return true;
    }
}
