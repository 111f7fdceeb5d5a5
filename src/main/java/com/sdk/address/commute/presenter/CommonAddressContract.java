package com.sdk.address.commute.presenter;

import android.content.Context;
import android.content.Intent;

import com.sdk.poibase.model.common.RpcCommonPoi;

/**
 * The common-address (home, company) page: what the presenter shows and what the page asks of it.
 */
public interface CommonAddressContract {

    interface View {
        void updateHomeView(RpcCommonPoi homePoi);

        void updateCompanyView(RpcCommonPoi companyPoi);

        void updateBackupServerSwitch(boolean backup);

        void onDataLoaded();

        void showLoading(boolean cancelable);

        void onSyncResult(boolean success);

        void finishHost();
    }

    interface Presenter {
        /** Opens the picker for the row's address (type 3 home, 4 company); the message is shown once saved. */
        void saveAddress(Context context, int itemType, boolean modify, int successMessage);

        void deleteAddress(int itemType);

        void setBackupServer(boolean backup);

        void onBackPressed();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
