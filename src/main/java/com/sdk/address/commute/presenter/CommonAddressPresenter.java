package com.sdk.address.commute.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.business.api.ToastManager;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.sdk.address.address.AddressException;
import com.sdk.address.address.PoiSelectActivity;
import com.sdk.address.util.PoiUtil;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.RpcPoi;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import address.AddressSdkFactory;
import nav.utils.AppLog;
import poi.base.PoiBaseTracker;
import poi.base.RpcHttpClient;
import poistore.PoiManager;
import poistore.PoiRepository;

/**
 * Home and company addresses: each is chosen in the POI picker and kept in the POI store; while the
 * backup switch is on, both are sent to the POI service ({@code poiservice/common/sync}, a gzipped
 * form through the POI base RPC client) after each change.
 */
public class CommonAddressPresenter implements CommonAddressContract.Presenter {
    private static final String TAG = "CommonAddressPresenter";
    public static final int TYPE_HOME = 3;
    public static final int TYPE_COMPANY = 4;

    private final CommonAddressContract.View view;
    private final Context context;
    private final AddressParam<?, ?> addressParam;
    private final PoiRepository repository;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int successMessage;

    public CommonAddressPresenter(CommonAddressContract.View view, Context context, AddressParam<?, ?> addressParam) {
        this.view = view;
        this.context = context;
        this.addressParam = addressParam;
        this.repository = PoiManager.getInstance(context).getPoiRepository();
        view.showLoading(false);
        view.updateHomeView(PoiUtil.convert(repository.getHomePoi()));
        view.updateCompanyView(PoiUtil.convert(repository.getCompanyPoi()));
        view.updateBackupServerSwitch(repository.isBackupServer());
        view.onDataLoaded();
    }

    @Override
    public void saveAddress(Context context, int itemType, boolean modify, int successMessage) {
        this.successMessage = successMessage;
        try {
            AddressSdkFactory.create(context).openPoiSelectActivity((Activity) context, addressParam, itemType, false);
        } catch (AddressException e) {
            AppLog.warn(TAG, "cannot open the picker: " + e.getMessage());
        }
    }

    @Override
    public void deleteAddress(int itemType) {
        if (itemType == TYPE_HOME) {
            repository.clearHomePoi();
        } else {
            repository.clearCompanyPoi();
        }
        if (repository.isBackupServer()) sync();
    }

    @Override
    public void setBackupServer(boolean backup) {
        repository.setBackupServer(backup);
        view.updateBackupServerSwitch(backup);
        if (backup) sync();
    }

    @Override
    public void onBackPressed() {
        view.finishHost();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode != TYPE_HOME && requestCode != TYPE_COMPANY) || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        RpcPoi poi = (RpcPoi) data.getSerializableExtra(PoiSelectActivity.EXTRA_RESULT_POI);
        if (poi == null || !poi.isBaseInfoValid()) return;
        if (requestCode == TYPE_HOME) {
            repository.setHomePoi(poi);
        } else {
            repository.setCompanyPoi(poi);
        }
        if (successMessage != 0) ToastManager.getInstance().showToast(successMessage);
        if (repository.isBackupServer()) sync();
    }

    /** Sends both addresses (an empty one clears it on the server); the view gets the outcome. */
    private void sync() {
        view.showLoading(false);
        final String url = NetRequestManager.buildUrl(RequestEnv.getInstance().getBaseUrl()) + "/poiservice/common/sync";
        final String form = form("home", repository.getHomePoi()) + "&" + form("company", repository.getCompanyPoi());
        new Thread(() -> {
            boolean success;
            try {
                if (!RpcHttpClient.isReady()) RpcHttpClient.init(context);
                byte[] answer = RpcHttpClient.postGzipDefault(url, gzip(form.getBytes(StandardCharsets.UTF_8)));
                success = new JSONObject(new String(answer, StandardCharsets.UTF_8)).optInt("errno", -1) == 0;
            } catch (IOException e) {
                PoiBaseTracker.trackHttpFail(url, false, 0, e);
                success = false;
            } catch (org.json.JSONException e) {
                success = false;
            }
            AppLog.log(TAG, "sync " + (success ? "done" : "failed"));
            final boolean result = success;
            main.post(() -> view.onSyncResult(result));
        }).start();
    }

    private static String form(String prefix, RpcPoi poi) {
        boolean set = poi != null && poi.base_info != null;
        return prefix + "_poi_id=" + encode(set ? poi.base_info.poi_id : null)
                + "&" + prefix + "_name=" + encode(set ? poi.base_info.displayname : null)
                + "&" + prefix + "_lat=" + (set ? poi.base_info.lat : "")
                + "&" + prefix + "_lng=" + (set ? poi.base_info.lng : "");
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(data);
        }
        return out.toByteArray();
    }
}
