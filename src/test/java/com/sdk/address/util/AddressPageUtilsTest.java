package com.sdk.address.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddressPageUtilsTest {

    @Test
    public void confirmEntrancePageComesFromTheTypeElseTheParam() {
        PoiSelectParam param = new PoiSelectParam();
        param.confirmEntrancePage = "given";
        assertEquals("given", ConfirmPageType.getConfirmEntrancePage(param));
        param.entranceDepartureConfirmPageType = 2;
        assertEquals("checkpage", ConfirmPageType.getConfirmEntrancePage(param));
    }

    @Test
    public void vendorNamesCoordTypesPaddingAndDistance() {
        assertEquals("dmap", MapVendorUtils.getVendorName(MapVendor.DIDI));
        assertEquals("", MapVendorUtils.getVendorName(MapVendor.DMAP_ONLY));
        assertEquals("wgs84", MapVendorUtils.getVendorCoordType(MapVendor.GOOGLE));
        assertEquals("gcj02", MapVendorUtils.getVendorCoordType(MapVendor.AMAP));
        assertEquals("MapPadding(0,0,0,200)", MapVendorUtils.getMapPadding(null).toString());
        com.didi.sdk.util.SystemUtil.init(RuntimeEnvironment.getApplication());
        int height = com.didi.sdk.util.SystemUtil.getScreenHeight();
        assertEquals("MapPadding(0,0,0," + (int) (height * 0.22D) + ")",
                MapVendorUtils.getMapPadding(RuntimeEnvironment.getApplication()).toString());
        double meters = MapVendorUtils.distanceMeters(new LatLng(39.9, 116.4), new LatLng(40.0, 116.4));
        assertEquals(11100, meters, 100);
    }

    @Test
    public void poisGoToTheRecSugCacheAndBackDroppingInvalidOnes() {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.poi_id = "p1";
        info.displayname = "Station";
        info.lat = 39.9;
        info.lng = 116.4;
        info.coordinate_type = "gcj02";
        RpcPoi valid = new RpcPoi(info);
        List<poicache.RecSugInfo> cached = PoiUtils.poisToRecSugs(Arrays.asList(valid, new RpcPoi(), null), 7L, "P", 3, "s");
        assertEquals(1, cached.size());
        assertNull(PoiUtils.poiToRecSug(new RpcPoi(), 7L, "P", 3, "s"));
        RpcPoi back = PoiUtils.recSugsToPois(cached).get(0);
        assertEquals("p1", back.base_info.poi_id);
        assertEquals("Station", back.base_info.displayname);
        assertEquals("android_recsug_na_cache_default", back.base_info.srctag);
        assertEquals(2, PoiUtils.coordTypeToCode(back.base_info.coordinate_type));
        assertEquals("gcg02", PoiUtils.codeToCoordType(9));

        RpcRecSug answer = new RpcRecSug();
        assertTrue(PoiUtils.isRecSugEmpty(answer));
        answer.result = new ArrayList<>(Arrays.asList(new RpcPoi(), valid));
        assertTrue(PoiUtils.isRecSugEmpty(answer));
        answer.result.add(0, valid);
        assertFalse(PoiUtils.isRecSugEmpty(answer));
    }
}
