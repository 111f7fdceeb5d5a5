package com.peltelin.driver.app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.loc.btclient.btinfo.RecoderInfoResponse;
import com.didi.sdk.business.api.ToastManager;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import com.peltelin.driver.R;
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper;

import java.io.IOException;
import java.util.Collections;

import app.recorder.RecorderInfoService;
import device.DeviceInfo;

/**
 * The launcher Activity: the app's home screen.
 */
public class HomeActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        setContentView(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.string.trip_recording_menu_start, Menu.NONE, R.string.trip_recording_menu_start);
        menu.add(Menu.NONE, R.string.recorder_info_menu, Menu.NONE, R.string.recorder_info_menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.string.trip_recording_menu_start).setTitle(AudioRecorderInitHelper.isServing()
                ? R.string.trip_recording_menu_end : R.string.trip_recording_menu_start);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.string.trip_recording_menu_start) {
            // The trip's serving state, as the order flow sets it: recording runs while it is in service.
            AudioRecorderInitHelper.setServing(AudioRecorderInitHelper.isServing() ? null : "trip-1", 1);
            invalidateOptionsMenu();
            return true;
        }
        if (item.getItemId() == R.string.recorder_info_menu) {
            String base = NetRequestManager.buildUrl(NetRequestManager.getInstance().getNetInitCallBack().getBaseUrl());
            new RpcServiceFactory(this).createService(RecorderInfoService.class, base.replaceAll("/+$", "") + "/recorder/info")
                    .queryRecorderInfo(Collections.singletonMap("device_id", DeviceInfo.getDeviceId(this)),
                            new RpcService.Callback<RecoderInfoResponse>() {
                                public void onSuccess(RecoderInfoResponse result) {
                                    ToastManager.getInstance().showToast(getString(R.string.recorder_info_result, result.errno, result.errmsg));
                                }

                                public void onFailure(IOException e) {
                                    ToastManager.getInstance().showToast(getString(R.string.recorder_info_failed, e.getMessage()));
                                }
                            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
