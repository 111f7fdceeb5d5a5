// Stand-in for the POI SDK's selection parameters (com.sdk.poibase), the maker's outside code: the fields
// that the app's address pages read.
package com.sdk.poibase;

import java.io.Serializable;

public class PoiSelectParam implements Serializable {
    /** The page the confirm page was entered from, when no entrance type names it. */
    public String confirmEntrancePage;
    /** 1 start/destination, 2 check page, 3 order block, 4 airport page. */
    public int entranceDepartureConfirmPageType;
}
