package com.sdk.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sdk.address.address.AddressException;
import com.sdk.address.address.DidiAddressTheme;
import com.sdk.address.address.PoiSelectActivity;
import com.sdk.address.city.CityListActivity;
import com.sdk.address.city.CityParam;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCities;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;
import java.util.ArrayList;

import address.AddressNavigator;
import app.city.CityRepositoryImpl;
import app.poi.ResultCallback;
import app.poi.search.PoiSearchServiceImpl;

/**
 * The address SDK's navigator: every address and POI page opens the POI picker
 * ({@link PoiSelectActivity}) for a result, the city pages the city list ({@link CityListActivity});
 * common addresses and cities are asked of the POI service and the city repository.
 */
public class AddressNavigatorImpl implements AddressNavigator {

    public static final String ACTION_POI_SELECT = "sdk_address_poi_select_broadcast_action";
    public static final String EXTRA_REQUEST_CODE = "ExtraRequestCode";
    public static final String EXTRA_REC_SUG = "ExtraRecSug";
    public static final String EXTRA_TITLE = "ExtraTitle";

    private final DidiAddressTheme theme;
    private PoiSearchServiceImpl service;

    public AddressNavigatorImpl() {
        this(null);
    }

    public AddressNavigatorImpl(DidiAddressTheme theme) {
        this.theme = theme;
    }

    private PoiSearchServiceImpl service(Context context) {
        if (service == null) service = new PoiSearchServiceImpl(context);
        return service;
    }

    private Intent picker(Context context, PoiSelectParam param, boolean isExclusivePop, RpcRecSug recSug)
            throws AddressException {
        if (context == null || param == null) {
            throw new AddressException("context or param is null");
        }
        Intent intent = new Intent(context, PoiSelectActivity.class)
                .putExtra(PoiSelectActivity.EXTRA_PARAM, param)
                .putExtra(PoiSelectActivity.EXTRA_THEME, theme)
                .putExtra(EXTRA_REC_SUG, recSug);
        if (isExclusivePop) intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    private void open(Activity activity, PoiSelectParam param, int requestCode, boolean isExclusivePop, RpcRecSug recSug)
            throws AddressException {
        activity.startActivityForResult(picker(activity, param, isExclusivePop, recSug), requestCode);
    }

    private void open(Fragment fragment, PoiSelectParam param, int requestCode, boolean isExclusivePop, RpcRecSug recSug)
            throws AddressException {
        fragment.startActivityForResult(picker(fragment == null ? null : fragment.getContext(), param, isExclusivePop, recSug), requestCode);
    }

    @Override
    public void openAddressFragmentWithRecSug(Fragment fragment, AddressParam paramOfSetPoi, int requestCode,
                                              boolean isExclusivePop, RpcRecSug recSuggestInfo) throws AddressException {
        open(fragment, paramOfSetPoi, requestCode, isExclusivePop, recSuggestInfo);
    }

    @Override
    public void openAddressFragment(Fragment fragment, AddressParam paramOfSetPoi, int requestCode, boolean isExclusivePop)
            throws AddressException {
        open(fragment, paramOfSetPoi, requestCode, isExclusivePop, null);
    }

    @Override
    public void openAddressFragmentWithFlag(Fragment fragment, AddressParam paramOfSetPoi, int requestCode) throws AddressException {
        open(fragment, paramOfSetPoi, requestCode, false, null);
    }

    @Override
    public void openAddressActivity(Activity activity, AddressParam paramOfSetPoi, int requestCode) throws AddressException {
        open(activity, paramOfSetPoi, requestCode, false, null);
    }

    @Override
    public void openAddressActivityForResult(Activity activity, AddressParam paramOfSetPoi, int requestCode, boolean isExclusivePop)
            throws AddressException {
        open(activity, paramOfSetPoi, requestCode, isExclusivePop, null);
    }

    @Override
    public void openAddressFragmentWithSuggestion(Fragment fragment, AddressParam paramOfSetPoi, int requestCode, RpcRecSug recSug)
            throws AddressException {
        open(fragment, paramOfSetPoi, requestCode, false, recSug);
    }

    @Override
    public void openAddressActivityWithRecSug(Activity activity, AddressParam paramOfSetPoi, int requestCode, RpcRecSug recSug)
            throws AddressException {
        open(activity, paramOfSetPoi, requestCode, false, recSug);
    }

    @Override
    public void openAddressActivityWithFlagAndRecSug(Activity activity, AddressParam paramOfSetPoi, int requestCode,
                                                     boolean isExclusivePop, RpcRecSug recSug) throws AddressException {
        open(activity, paramOfSetPoi, requestCode, isExclusivePop, recSug);
    }

    @Override
    public void openPoiSelectFragment(Fragment fragment, PoiSelectParam paramPoiSelect, int requestCode, boolean isExclusivePop)
            throws AddressException {
        open(fragment, paramPoiSelect, requestCode, isExclusivePop, null);
    }

    @Override
    public void openPoiSelectFragmentWithFlag(Fragment fragment, PoiSelectParam paramPoiSelect, int requestCode, boolean isExclusivePop)
            throws AddressException {
        open(fragment, paramPoiSelect, requestCode, isExclusivePop, null);
    }

    @Override
    public void openPoiSelectFragmentSimple(Fragment fragment, PoiSelectParam paramPoiSelect, int requestCode) throws AddressException {
        open(fragment, paramPoiSelect, requestCode, false, null);
    }

    /** Stops the requests still under way for the pages of this navigator; the id names no single one. */
    @Override
    public void cancelRequest(Context fragment, int id) {
        if (service != null) service.cancelAll();
    }

    @Override
    public void openPoiSelectActivitySimple(Activity activity, PoiSelectParam paramPoiSelect, int requestCode) throws AddressException {
        open(activity, paramPoiSelect, requestCode, false, null);
    }

    /** As the others, but a missing param is not reported: nothing opens. */
    @Override
    public void openPoiSelectActivityWithTitle(Activity activity, PoiSelectParam paramPoiSelect, int requestCode, String title) {
        try {
            activity.startActivityForResult(picker(activity, paramPoiSelect, false, null).putExtra(EXTRA_TITLE, title), requestCode);
        } catch (AddressException e) {
            // nothing to open
        }
    }

    @Override
    public void openPoiSelectActivityWithFlag(Activity activity, PoiSelectParam paramPoiSelect, int requestCode, boolean isExclusivePop)
            throws AddressException {
        open(activity, paramPoiSelect, requestCode, isExclusivePop, null);
    }

    @Override
    public void openPoiSelectFragmentAlt(Fragment fragment, PoiSelectParam paramPoiSelect, int requestCode, boolean isExclusivePop)
            throws AddressException {
        open(fragment, paramPoiSelect, requestCode, isExclusivePop, null);
    }

    @Override
    public void openPoiSelectActivityTwo(Activity activity, PoiSelectParam paramPoiSelect, int requestCode, boolean isExclusivePop)
            throws AddressException {
        open(activity, paramPoiSelect, requestCode, isExclusivePop, null);
    }

    @Override
    public void openPoiSelectActivityAlt(Activity activity, PoiSelectParam paramPoiSelect, int requestCode, boolean isExclusivePop)
            throws AddressException {
        open(activity, paramPoiSelect, requestCode, isExclusivePop, null);
    }

    @Override
    public void openPoiSelectActivity(Activity activity, PoiSelectParam paramPoiSelect, int requestCode, boolean isExclusivePop)
            throws AddressException {
        open(activity, paramPoiSelect, requestCode, isExclusivePop, null);
    }

    private static Intent cities(Context context, CityParam cityParam, boolean isExclusivePop) {
        Intent intent = new Intent(context, CityListActivity.class).putExtra(CityListActivity.EXTRA_PARAM, cityParam);
        if (isExclusivePop) intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    public void openCityActivity(Activity activity, CityParam cityParam, int requestCode) {
        activity.startActivityForResult(cities(activity, cityParam, false), requestCode);
    }

    @Override
    public void openCitySelect(Activity activity, CityParam cityParam, int requestCode, boolean isExclusivePop) {
        activity.startActivityForResult(cities(activity, cityParam, isExclusivePop), requestCode);
    }

    @Override
    public void openCityFragment(Fragment fragment, CityParam cityParam, int requestCode) {
        fragment.startActivityForResult(cities(fragment.getContext(), cityParam, false), requestCode);
    }

    @Override
    public void openCityFragmentWithFlag(Fragment fragment, CityParam cityParam, int requestCode, boolean isExclusivePop) {
        fragment.startActivityForResult(cities(fragment.getContext(), cityParam, isExclusivePop), requestCode);
    }

    /** Tells the app's local receivers of {@link #ACTION_POI_SELECT} what was chosen (the param's points). */
    @Override
    public void sendPoiSelectBroadcast(Context context, int reqCode, PoiSelectParam setPoi) {
        Intent intent = new Intent(ACTION_POI_SELECT)
                .putExtra(EXTRA_REQUEST_CODE, reqCode)
                .putExtra(PoiSelectActivity.EXTRA_PARAM, setPoi);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void sendPoiSelectResult(Context context, PoiSelectParam setPoi) {
        sendPoiSelectBroadcast(context, INVALID_ID, setPoi);
    }

    @Override
    public void queryCommonPois(Context context, AddressParam param, final ResultCallback<ArrayList<RpcCommonPoi>> listener)
            throws AddressException {
        if (context == null || param == null) throw new AddressException("context or param is null");
        service(context).fetchCommonInfo(param, new ResultCallback<RpcCommon>() {
            public void onSuccess(RpcCommon result) {
                listener.onSuccess(result.result == null ? new ArrayList<>() : result.result);
            }

            public void onFailure(IOException e) {
                listener.onFailure(e);
            }
        });
    }

    @Override
    public void saveAddressPoi(Context context, AddressParam param, RpcPoi poi, ResultCallback<RpcCommon> listener)
            throws AddressException {
        if (context == null || param == null || poi == null) throw new AddressException("context, param or poi is null");
        service(context).saveCommonPoi(param, poi, listener);
    }

    @Override
    public void fetchCommon(Context context, AddressParam param, String name, ResultCallback<RpcCommon> listener)
            throws AddressException {
        if (context == null || param == null) throw new AddressException("context or param is null");
        param.query = name;
        service(context).fetchCommonInfo(param, listener);
    }

    /**
     * Asks for the cities newer than the cached list and caches the answer; an answer without cities
     * (nothing newer) or a failure gives the cached cities, a failure with none cached fails.
     * The service answers for all cities: maxAge, isOpened and isSupport narrow nothing here.
     */
    @Override
    public void queryCities(Context context, int maxAge, boolean isOpened, boolean isSupport, int flag,
                            final ResultCallback<ArrayList<RpcCity>> callback) {
        final CityRepositoryImpl repository = new CityRepositoryImpl(context);
        final RpcCities cached = repository.getCachedCities();
        repository.fetchCities(cached == null ? 0 : cached.version, flag, new ResultCallback<RpcCities>() {
            public void onSuccess(RpcCities result) {
                if (result.cities == null && cached != null) {
                    callback.onSuccess(cached.cities);
                    return;
                }
                repository.saveCachedCities(result);
                callback.onSuccess(result.cities == null ? new ArrayList<>() : result.cities);
            }

            public void onFailure(IOException e) {
                if (cached != null && cached.cities != null) {
                    callback.onSuccess(cached.cities);
                } else {
                    callback.onFailure(e);
                }
            }
        });
    }
}
