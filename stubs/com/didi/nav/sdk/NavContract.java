package com.didi.nav.sdk;

import android.content.Context;
import android.view.View;

import com.didi.map.outer.map.MapView;
import com.didi.nav.sdk.driver.widget.SendoffExWidget;

/** Stand-in for the navigation UI SDK's contract: the main navigation view that hosts widgets. */
public interface NavContract {

    interface MainView {
        Context getMapContext();

        MapView getMapView();

        View getBottomView();

        View getPassengerInfoView();

        View getTitleView();

        View getMsgView();

        void addWidget(SendoffExWidget widget);

        void removeWidget();
    }
}
