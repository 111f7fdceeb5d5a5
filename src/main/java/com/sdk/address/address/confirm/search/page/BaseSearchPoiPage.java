package com.sdk.address.address.confirm.search.page;

import com.didi.common.map.Map;
import com.sdk.address.address.confirm.search.SearchView;
import com.sdk.poibase.PoiSelectParam;

import searchmap.SearchMapElementController;

/**
 * A page of the POI search over the map: what it works with (map, parameters, the search view,
 * the search's map elements), its page lifecycle and the listeners its host hands it.
 */
public abstract class BaseSearchPoiPage {

    /** Told when the driver confirms the card's address. */
    public interface ConfirmClickListener {
        void onCardConfirm();
    }

    /** Told when the driver wants to search again from the page. */
    public interface OnSugSearchListener {
        void onSugSearch(PoiSelectParam<?, ?> param);
    }

    /** Told when the driver taps the call-car cancel bubble. */
    public interface CallCarCancelBubbleClickListener {
        void onClick();
    }

    protected final Map map;
    protected final PoiSelectParam<?, ?> selectParam;
    protected final SearchView searchView;
    protected final SearchMapElementController searchMapElementController;
    /** Where the map's logo sits above the bottom, in px, while no card is measured. */
    protected int defaultLogoBottom = 0;
    protected ConfirmClickListener mConfirmClickListener;
    protected OnSugSearchListener onSugSearchListener;
    protected CallCarCancelBubbleClickListener callCarCancelBubbleClickListener;
    private boolean showing;
    private int logoBottom;
    private int logoLeft;

    protected BaseSearchPoiPage(Map map, PoiSelectParam<?, ?> selectParam, SearchView searchView,
                                SearchMapElementController searchMapElementController) {
        this.map = map;
        this.selectParam = selectParam;
        this.searchView = searchView;
        this.searchMapElementController = searchMapElementController == null
                ? new SearchMapElementController() : searchMapElementController;
    }

    public abstract String getPageId();

    public abstract int getPageType();

    public void setConfirmClickListener(ConfirmClickListener listener) {
        mConfirmClickListener = listener;
    }

    public void setOnSugSearchListener(OnSugSearchListener listener) {
        onSugSearchListener = listener;
    }

    public void setCallCarCancelBubbleClickListener(CallCarCancelBubbleClickListener listener) {
        callCarCancelBubbleClickListener = listener;
    }

    public void onPageStart() {
    }

    public void onPageStop() {
    }

    public void onPageResume() {
    }

    public void onPageShow(boolean isAnimDelay) {
        showing = true;
    }

    public void onPageLeave() {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Places the map's logo: bottom and left offsets in px. */
    protected void setPadding(int logoBottom, int logoLeft) {
        this.logoBottom = logoBottom;
        this.logoLeft = logoLeft;
    }

    public int getLogoBottom() {
        return logoBottom;
    }

    public int getLogoLeft() {
        return logoLeft;
    }
}
