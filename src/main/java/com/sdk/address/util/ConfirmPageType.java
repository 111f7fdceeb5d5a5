/*
 * Keeps the current confirm page type in one mutable static field shared across the process, and
 * turns a PoiSelectParam's entrance type code into the entrance page name to report.
 */
package com.sdk.address.util;

import com.sdk.poibase.PoiSelectParam;

public class ConfirmPageType {


    public static final int PAGE_TYPE_START = 101;
    public static final int PAGE_TYPE_QRY_CITY = 102;
    public static final int PAGE_TYPE_RECOMMEND = 103;
    public static final int PAGE_TYPE_DEPARTURE = 104;
    public static final int PAGE_TYPE_BACK = 105;
    public static final int PAGE_TYPE_CITY = 106;
    public static final int PAGE_TYPE_SWITCH_CITY = 107;

    /**
     * Starts at -1, which matches no PAGE_TYPE_* value, until setCurrentPageType runs;
     * PoiSelectorTrack.trackQueryCity reads it.
     */
    public static int currentPageType = -1;

    public static int getCurrentPageType() {
        return currentPageType;
    }

    public static void setCurrentPageType(int currentPageType) {
        ConfirmPageType.currentPageType = currentPageType;
    }

    public static String getConfirmEntrancePage(PoiSelectParam mPoiSelectParam) {
        // Any code other than 1 to 4, for example 0, returns confirmEntrancePage unchanged, which
        // may be null; a null argument throws NullPointerException.
        String entrancePage = mPoiSelectParam.confirmEntrancePage;
        switch (mPoiSelectParam.entranceDepartureConfirmPageType) {
            case 1:
                entrancePage = "startdestination";
                break;
            case 2:
                entrancePage = "checkpage";
                break;
            case 3:
                entrancePage = "orderblock";
                break;
            case 4:
                entrancePage = "airportpage";
                break;
        }
        return entrancePage;
    }


}
