package ralbera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.business.core.statedetection.R;

import app.annotation.AliasInfo;
import app.welrofen.RalbeRaApi;

/**
 * The state detection: checks the states that taking orders needs (location permission, network)
 * and shows what it found in the detection dialog over the activity.
 */
@AliasInfo(RalbeRaApi.class)
public class RalbeRaDetector implements RalbeRaApi {

    @Override
    public void detect(Context ctx, int openAppMethod) {
        boolean location = ctx.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        ConnectivityManager connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities network = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        boolean online = network != null && network.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        String content = ctx.getString(R.string.hh_state_detection_location, ctx.getString(location
                ? R.string.hh_state_detection_normal : R.string.hh_state_detection_abnormal))
                + "\n" + ctx.getString(R.string.hh_state_detection_network, ctx.getString(online
                ? R.string.hh_state_detection_normal : R.string.hh_state_detection_abnormal));
        DialogInfo info = new DialogInfo.Builder().setIcon(R.drawable.hh_state_detection_ic_result)
                .setTitle(ctx.getString(R.string.hh_state_detection_title)).setContent(content)
                .addButton(new DialogInfo.DialogButtonInfo.Builder().setText(ctx.getString(R.string.hh_state_detection_ok)).build())
                .build();
        new RalbeRaDialog(info).show((FragmentActivity) ctx);
    }
}
