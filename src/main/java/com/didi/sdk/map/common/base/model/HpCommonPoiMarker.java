package com.didi.sdk.map.common.base.model;

import com.didi.sdk.map.common.base.widget.CommonPoiSelectMarkerView;

/**
 * The marker of a picked POI on the home map, shown by its pin view. ndeenihhtntueenrredexjmaf
 * tells the listener once the pin's select animation has finished.
 */
public class HpCommonPoiMarker {
    public final CommonPoiSelectMarkerView view;

    public HpCommonPoiMarker(CommonPoiSelectMarkerView view) {
        this.view = view;
    }

    public void ndeenihhtntueenrredexjmaf(CommonPoiSelectMarkerView.ndeenihhtntueenrredeucddk_2 listener) {
        view.whenSelectFinished(listener);
    }
}
