// Stand-in for the POI SDK's selection parameters (com.sdk.poibase), the maker's outside code: the fields
// that the app's address pages read and set. T and V are the caller's own extra data types.
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;

public class PoiSelectParam<T, V> implements Serializable, Cloneable {
    /** The page the confirm page was entered from, when no entrance type names it. */
    public String confirmEntrancePage;
    /** 1 start/destination, 2 check page, 3 order block, 4 airport page. */
    public int entranceDepartureConfirmPageType;
    /** 1 pickup, 2 destination, 5 waypoint. */
    public int addressType;
    public String entrancePageId;
    public String callerId;
    public int productid;
    public String accKey;
    public int accessKeyId;
    /** The text searched for. */
    public String query;
    public UserInfoCallback getUserInfoCallback;
    public PoiSelectPointPair startPoiAddressPair;
    public PoiSelectPointPair endPoiAddressPair;
    /** The address the next search starts from. */
    public RpcPoiBaseInfo searchTargetAddress;

    public boolean hasEndPoi() {
        return endPoiAddressPair != null && endPoiAddressPair.hasRpcPoi();
    }

    @Override
    @SuppressWarnings("unchecked")
    public PoiSelectParam<T, V> clone() {
        try {
            return (PoiSelectParam<T, V>) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The signed-in user the requests are made for. */
    public interface UserInfoCallback extends Serializable {
        String getUid();

        String getToken();
    }
}
