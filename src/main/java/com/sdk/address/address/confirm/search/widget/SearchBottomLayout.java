package com.sdk.address.address.confirm.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.sdk.map.common.base.model.CommonAddressResult;
import com.sdk.address.R;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

/**
 * The card under the search map: the address at the pin and the button that confirms it. A tap on
 * the address goes back to the search.
 */
public class SearchBottomLayout extends LinearLayout {

    public interface OnDestinationBottomLayoutListener {
        void onConfirmClicked();

        void onAddressClicked();

        void onCallBubbleClicked();
    }

    private final TextView nameView;
    private final TextView addressView;
    private final Button confirmButton;
    private OnDestinationBottomLayoutListener listener;
    private PoiSelectParam<?, ?> poiSelectParam;
    private CommonAddressResult addressResult;

    public SearchBottomLayout(Context context) {
        this(context, null);
    }

    public SearchBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.poi_one_address_search_bottom_layout, this, true);
        nameView = findViewById(R.id.search_bottom_name);
        addressView = findViewById(R.id.search_bottom_address);
        confirmButton = findViewById(R.id.search_bottom_confirm);
        nameView.setOnClickListener(v -> {
            if (listener != null) listener.onAddressClicked();
        });
        confirmButton.setOnClickListener(v -> {
            if (listener != null) listener.onConfirmClicked();
        });
        setConfirmButtonClickableAndEnable(false);
    }

    public void setOnDestinationBottomLayoutListener(OnDestinationBottomLayoutListener listener) {
        this.listener = listener;
    }

    public void setPoiSelectParam(PoiSelectParam<?, ?> param) {
        this.poiSelectParam = param;
    }

    public PoiSelectParam<?, ?> getPoiSelectParam() {
        return poiSelectParam;
    }

    public void setConfirmButtonClickableAndEnable(boolean enable) {
        confirmButton.setClickable(enable);
        confirmButton.setEnabled(enable);
    }

    /** Shows the address and lets it be confirmed. */
    public void bindAddress(boolean isPinVisible, CommonAddressResult result) {
        addressResult = result;
        RpcPoi poi = result == null ? null : result.getRpcPoi();
        nameView.setText(poi == null || poi.base_info == null ? null : poi.base_info.displayname);
        addressView.setText(poi == null || poi.base_info == null ? null : poi.base_info.address);
        setConfirmButtonClickableAndEnable(poi != null && poi.isBaseInfoValid());
    }

    public CommonAddressResult getAddressResult() {
        return addressResult;
    }

    public void reset() {
        addressResult = null;
        nameView.setText(null);
        addressView.setText(null);
        setConfirmButtonClickableAndEnable(false);
    }

    public int getConfirmCardHeight() {
        return getHeight();
    }

    public int getGuideBestViewCardHeight() {
        return getHeight();
    }
}
