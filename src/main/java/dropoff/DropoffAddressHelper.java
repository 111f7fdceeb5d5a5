package dropoff;

import android.content.Context;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.model.CommonAddressResult;
import com.sdk.address.R;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * The address of a drop-off pin that the POI service gave none for.
 */
public class DropoffAddressHelper {

    /**
     * While the pin is hidden the chosen POI stays the address; a shown pin stands on its own place,
     * named as a place on the map. Source "none": no POI came with it.
     */
    public static CommonAddressResult buildAddressResult(Context context, boolean isPinVisible, LatLng latLng,
                                                         String operation, RpcPoi sugRecPoi) {
        if (!isPinVisible && sugRecPoi != null && sugRecPoi.isBaseInfoValid()) {
            return new CommonAddressResult(sugRecPoi, operation, "none");
        }
        if (latLng == null) {
            return null;
        }
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.poi_id = "";
        info.lat = latLng.latitude;
        info.lng = latLng.longitude;
        info.coordinate_type = "gcj02";
        info.displayname = context.getString(R.string.poi_one_address_pin_place);
        info.address = String.format(java.util.Locale.US, "%.5f, %.5f", latLng.latitude, latLng.longitude);
        return new CommonAddressResult(new RpcPoi(info), operation, "none");
    }
}
