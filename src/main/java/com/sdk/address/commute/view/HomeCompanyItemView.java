package com.sdk.address.commute.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.address.R;
import com.sdk.poibase.model.common.RpcCommonPoi;

/**
 * The home (type 3) or company (type 4) row: the address or a hint, and a button that sets the
 * address when there is none and else offers to revise or delete it.
 */
public class HomeCompanyItemView extends LinearLayout {

    public interface ItemListener {
        void onClickToSet(int itemType);

        void onClickMenu(int itemType);
    }

    private final TextView titleView;
    private final TextView contentView;
    private final TextView actionView;
    private int type;
    private ItemListener listener;
    private RpcCommonPoi poi;

    public HomeCompanyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setPadding(24, 16, 24, 16);
        titleView = new TextView(context);
        contentView = new TextView(context);
        actionView = new TextView(context);
        actionView.setPadding(0, 8, 0, 8);
        addView(titleView);
        addView(contentView);
        addView(actionView);
        actionView.setOnClickListener(v -> {
            if (listener == null) return;
            if (poi == null) {
                listener.onClickToSet(type);
            } else {
                listener.onClickMenu(type);
            }
        });
    }

    public void setType(int type, ItemListener listener) {
        this.type = type;
        this.listener = listener;
        bindPoi(poi);
    }

    public void bindPoi(RpcCommonPoi poi) {
        this.poi = poi;
        boolean home = type == 3;
        titleView.setText(home ? R.string.commute_home : R.string.commute_company);
        contentView.setText(poi == null ? getContext().getString(R.string.commute_not_set)
                : poi.displayName + (poi.address == null ? "" : " · " + poi.address));
        actionView.setText(poi == null ? (home ? R.string.commute_set_home : R.string.commute_set_company)
                : (home ? R.string.commute_edit_home : R.string.commute_edit_company));
    }
}
