package com.sdk.address.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.common.map.Map;
import com.didi.sdk.map.common.base.model.CommonAddressResult;
import com.sdk.address.AddressNavigatorImpl;
import com.sdk.address.R;
import com.sdk.address.address.bottom.AddressAdapter;
import com.sdk.address.address.bottom.OnItemActionListener;
import com.sdk.address.address.bottom.PoiDeleteCallback;
import com.sdk.address.address.confirm.search.SearchView;
import com.sdk.address.address.confirm.search.page.MapSearchPoiPage;
import com.sdk.address.address.confirm.search.widget.SearchBottomLayout;
import com.sdk.address.util.AddressUtil;
import com.sdk.address.util.PoiSelectorTrack;
import com.sdk.address.util.PoiUtils;
import com.sdk.address.widget.EmptyViewItem;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;
import java.util.ArrayList;

import app.poi.ResultCallback;
import app.poi.search.PoiSearchServiceImpl;
import poistore.PoiRepository;
import poistore.PoiManager;
import ui.address.list.PoiAddressAdapter;
import searchmap.SearchMapElementController;

/**
 * The POI picker: typed text is searched on the POI service and the answer listed; a chosen POI is
 * shown on the map page with its pin and card, and confirming it returns it to the opener
 * ({@link #EXTRA_RESULT_POI}) and broadcasts it.
 */
public class PoiSelectActivity extends Activity implements SearchView, OnItemActionListener {

    public static final String TAG = "PoiSelectActivity";
    public static final String EXTRA_PARAM = "ExtraAddressParam";
    public static final String EXTRA_THEME = "ExtraAddressTheme";
    public static final String EXTRA_RESULT_POI = "ExtraAddressResult";

    private PoiSelectParam<?, ?> param;
    private PoiSearchServiceImpl service;
    private EditText input;
    private TextView tip;
    private ListView emptyList;
    private View searchPage;
    private View mapPage;
    private SearchBottomLayout bottomCard;
    private final AddressAdapter adapter = new AddressAdapter();
    private MapSearchPoiPage page;
    private long openedAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DidiAddressTheme theme = (DidiAddressTheme) getIntent().getSerializableExtra(EXTRA_THEME);
        if (theme != null && theme.themeResId != 0) setTheme(theme.themeResId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poi_one_address_poi_select_activity);
        param = (PoiSelectParam<?, ?>) getIntent().getSerializableExtra(EXTRA_PARAM);
        if (param == null) param = new PoiSelectParam<>();
        service = new PoiSearchServiceImpl(this);
        openedAt = System.currentTimeMillis();
        searchPage = findViewById(R.id.poi_select_search_page);
        mapPage = findViewById(R.id.poi_select_map_page);
        tip = findViewById(R.id.poi_select_tip);
        emptyList = findViewById(R.id.poi_select_empty);
        emptyList.setOnItemClickListener((parent, view, position, id) -> {
            EmptyViewItem item = (EmptyViewItem) parent.getItemAtPosition(position);
            if (item != null && item.emptyViewType == 3) {
                onItemClick(false, new RpcPoi((RpcPoiBaseInfo) item.address), null, position, 0);
            }
        });
        input = findViewById(R.id.poi_select_input);
        RecyclerView list = findViewById(R.id.poi_select_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        bottomCard = findViewById(R.id.poi_select_bottom_card);
        Map map = new Map(this);
        ((FrameLayout) findViewById(R.id.poi_select_map)).addView(map.getMapView(),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        page = new MapSearchPoiPage(map, param, this, bottomCard, new SearchMapElementController());
        page.setConfirmClickListener(this::confirm);
        page.setOnSugSearchListener(p -> search(input.getText().toString()));
        String title = getIntent().getStringExtra(AddressNavigatorImpl.EXTRA_TITLE);
        if (title != null) setTitle(title);
        RpcRecSug recSug = (RpcRecSug) getIntent().getSerializableExtra(AddressNavigatorImpl.EXTRA_REC_SUG);
        if (!PoiUtils.isRecSugEmpty(recSug)) {
            adapter.updateAddresses(true, recSug.result, recSug.trackParameterForChild, param, false, false, false, this);
        }
        input.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        page.onPageStart();
    }

    @Override
    protected void onStop() {
        page.onPageStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        service.cancelAll();
        super.onDestroy();
    }

    private void search(final String query) {
        param.query = query;
        service.fetchSuggestions(param, new ResultCallback<RpcRecSug>() {
            @Override
            public void onSuccess(RpcRecSug result) {
                boolean empty = PoiUtils.isRecSugEmpty(result);
                AddressUtil.log(TAG, (empty ? 0 : result.result.size()) + " results for '" + query + "'");
                tip.setVisibility(View.GONE);
                showEmptyView(empty);
                adapter.updateAddresses(false, empty ? new ArrayList<>() : result.result, result.trackParameterForChild,
                        param, false, false, false, PoiSelectActivity.this);
            }

            @Override
            public void onFailure(IOException e) {
                AddressUtil.log(TAG, "search '" + query + "' failed: " + e);
                showEmptyView(false);
                tip.setVisibility(View.VISIBLE);
                tip.setText(R.string.poi_one_address_search_failed);
                adapter.updateAddresses(false, new ArrayList<>(), null, param, false, false, false, PoiSelectActivity.this);
            }
        });
    }

    /** With nothing found, the list's empty view: a tip, then the driver's home and company to choose. */
    private void showEmptyView(boolean show) {
        emptyList.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) return;
        ArrayList<EmptyViewItem> items = new ArrayList<>();
        items.add(new EmptyViewItem(1, null));
        items.add(new EmptyViewItem(2, null));
        PoiRepository store = PoiManager.getInstance(this).getPoiRepository();
        for (RpcPoi poi : new RpcPoi[]{store.getHomePoi(), store.getCompanyPoi()}) {
            if (poi != null && poi.isBaseInfoValid()) items.add(new EmptyViewItem(3, poi.base_info));
        }
        emptyList.setAdapter(new PoiAddressAdapter(items));
    }

    @Override
    public void onItemClick(boolean isRec, RpcPoi address, RpcRecSug.TrackParameterForChild track, int position, int subIndex) {
        PoiSelectorTrack.trackSuggestionClick(param, position, subIndex, System.currentTimeMillis() - openedAt, param.query, address);
        service.selectPoi(param, address);
        PoiUtils.hideKeyboard(this, input);
        setSearchEnable(false);
        page.onPageShow(false);
        page.moveToPoi(address, "click_poi");
    }

    @Override
    public void onReport(RpcPoi address) {
        service.reportPoi(param, address, null);
    }

    @Override
    public void requestDelete(RpcPoi address, PoiDeleteCallback callback) {
        if (callback != null) callback.onDeleted(address);
    }

    private void confirm() {
        CommonAddressResult result = bottomCard.getAddressResult();
        if (result == null || result.getRpcPoi() == null) return;
        RpcPoi poi = result.getRpcPoi();
        AddressUtil.log(TAG, "address chosen: " + poi.base_info.displayname + " at " + poi.base_info.lat + "," + poi.base_info.lng);
        service.selectPoi(param, poi);
        new AddressNavigatorImpl().sendPoiSelectResult(this, param);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_POI, poi));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (isMapPageShowing()) {
            setSearchEnable(true);
        } else {
            PoiSelectorTrack.trackBack(param);
            super.onBackPressed();
        }
    }

    @Override
    public void setSearchEnable(boolean enable) {
        if (enable && isMapPageShowing()) page.onPageLeave();
        searchPage.setVisibility(enable ? View.VISIBLE : View.GONE);
        mapPage.setVisibility(enable ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean isMapPageShowing() {
        return mapPage.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isSearchActive() {
        return searchPage.getVisibility() == View.VISIBLE;
    }
}
