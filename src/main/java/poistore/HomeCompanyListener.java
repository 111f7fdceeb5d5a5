package poistore;

import com.sdk.poibase.model.RpcPoi;

/**
 * Told when the driver's home or company address is set or cleared.
 */
public interface HomeCompanyListener {
    void onHomePoiChanged(RpcPoi homePoi);

    void onCompanyPoiChanged(RpcPoi companyPoi);

    void onHomePoiCleared();

    void onHomeCompanyChanged(RpcPoi homePoi, RpcPoi companyPoi);

    void onHomeCompanyCleared();

    void onCompanyPoiCleared();
}
