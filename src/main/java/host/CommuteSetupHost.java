package host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ToastManager;
import com.peltelin.driver.R;
import com.sdk.address.commute.container.CommonAddressContainer;
import com.sdk.address.commute.container.ContainerBase;
import com.sdk.address.commute.container.InfoGatheringExplainContainer;
import com.sdk.poibase.AddressParam;

import java.util.ArrayList;
import java.util.List;

/**
 * The commute setup page ({@link HostActivity}): the driver's home and company addresses with their
 * backup to the server (CommonAddressContainer) and what the addresses are gathered for
 * (InfoGatheringExplainContainer).
 */
public final class CommuteSetupHost {
    private CommuteSetupHost() {
    }

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, HostActivity.class));
    }

    /** The page that hosts the containers: it makes their views in order and hands on its events. */
    public static class HostActivity extends FragmentActivity {
        private final List<ContainerBase> containers = new ArrayList<>();
        private TextView loading;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout page = new LinearLayout(this);
            page.setOrientation(LinearLayout.VERTICAL);
            loading = new TextView(this);
            loading.setText(R.string.commute_loading);
            loading.setVisibility(View.GONE);
            page.addView(loading);
            setContentView(page);
            AddressParam<?, ?> param = new AddressParam<>();
            containers.add(new CommonAddressContainer(this));
            containers.add(new InfoGatheringExplainContainer(this));
            LayoutInflater inflater = LayoutInflater.from(this);
            for (ContainerBase container : containers) {
                container.onCreateView(inflater, page, param);
                container.inflateExplain(inflater, page, param);
            }
        }

        public Context getHostContext() {
            return this;
        }

        public void onDataLoaded() {
            loading.setVisibility(View.GONE);
        }

        public void showLoading(boolean cancelable) {
            loading.setVisibility(View.VISIBLE);
        }

        public void onSyncResult(ContainerBase container, boolean success) {
            onDataLoaded();
            ToastManager.getInstance().showToast(success ? R.string.commute_sync_done : R.string.commute_sync_failed);
        }

        @Override
        public void onBackPressed() {
            for (ContainerBase container : containers) {
                if (container.onBackPressed()) return;
            }
            super.onBackPressed();
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            for (ContainerBase container : containers) container.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        protected void onDestroy() {
            for (ContainerBase container : containers) container.onDestroy();
            super.onDestroy();
        }
    }
}
