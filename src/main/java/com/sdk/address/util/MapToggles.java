/*
 * Reads remote Apollo toggles that control map behaviour, such as the confirm-start zoom level,
 * the new drop-off confirm page and recommendation cache limits. When a toggle is not allowed,
 * each getter falls back to a hard-coded default. Every call fetches its toggle again, and nothing
 * is cached here, so results can change between calls. Three getters share the recommendation
 * cache toggle but read different experiment parameters from it.
 */
package com.sdk.address.util;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class MapToggles {
    public static final String confirmStartBestViewToggleKey = "map_confirmstart_bestview_maplevel_android";
    public static final float defaultZoom = 17.0f;
    public static final String normalMapLevelKey = "normal_maplevel";
    public static final String recSugCacheToggleKey = "gray_map_use_recsug_cache";
    public static final String sugFailCountKey = "sugfailcount";
    public static final String citySavedCountKey = "citysavedcount";
    public static final String dropoffConfirmEntranceKey = "map_dropoff_confirm_entrance_waypoint";
    /**
     * Not final, so assigning it changes the fallback for every later getSugFailCount call.
     */
    public static int defaultSugFailCount = 3;
    public static int defaultCitySavedCount = 3;



    public static boolean isNativeMapEndDragEnabled() {
        return Apollo.getToggle("native_map_end_drag_map").allow();
    }

    public static float getConfirmStartZoom() {
        IToggle toggle = Apollo.getToggle(confirmStartBestViewToggleKey);
        // The toggle being allowed is not enough on its own: the zoom comes from the experiment's
        // normal_maplevel parameter, and that parameter itself defaults to 17.
        return toggle.allow() ? toggle.getExperiment().getParam(normalMapLevelKey, defaultZoom) : defaultZoom;
    }

    public static boolean isNewDropoffConfirmEnabled() {
        IToggle toggle = Apollo.getToggle("wyc_old_and_new_dropoff_confirm_NA_switch");
        // Both conditions must hold: the toggle is allowed and the is_new parameter equals 1. A
        // missing parameter reads as 0, so it yields false.
        return toggle.allow() && (Integer)toggle.getExperiment().getParam("is_new", 0) == 1;
    }


    public static boolean isRecSugCacheEnabled() {
        // The toggle is fetched, but the cache stays on regardless of it.
        Apollo.getToggle(recSugCacheToggleKey);
        return true;

    }

    public static int getSugFailCount() {
        IToggle toggle = Apollo.getToggle(recSugCacheToggleKey);
        // Same toggle as the cache switch; a missing sugfailcount parameter still falls back to 3.
        return toggle.allow() ? (Integer)toggle.getExperiment().getParam(sugFailCountKey, defaultSugFailCount) : defaultSugFailCount;
    }

    public static int getCitySavedCount() {
        IToggle toggle = Apollo.getToggle(recSugCacheToggleKey);
        return toggle.allow() ? (Integer)toggle.getExperiment().getParam(citySavedCountKey, defaultCitySavedCount) : defaultCitySavedCount;
    }

    public static boolean isAssistantRecShowEnabled() {
        return Apollo.getToggle("gray_map_assistant_recshow").allow();
    }

    public static boolean isGrayMapLogoViewEnabled() {
        return Apollo.getToggle("gray_map_logo_view").allow();
    }
}
