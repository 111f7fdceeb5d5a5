// Stand-in for the POI SDK's selection parameters (com.sdk.poibase), the maker's outside code: the fields
// that the app's address pages read.
package com.sdk.poibase;

import java.io.Serializable;

public class PoiSelectParam<P, R> implements Serializable {
    /** 1 pick-up, 2 destination, 5 way point. */
    public int addressType;
    public String entrancePageId;
    public String callerId;
    /** The host app's passenger, when it hands one in. */
    public UserInfoCallback getUserInfoCallback;

    public interface UserInfoCallback extends Serializable {
        String getUid();

        String getToken();
    }

    /** The page the confirm page was entered from, when no entrance type names it. */
    public String confirmEntrancePage;
    /** 1 start/destination, 2 check page, 3 order block, 4 airport page. */
    public int entranceDepartureConfirmPageType;
}
