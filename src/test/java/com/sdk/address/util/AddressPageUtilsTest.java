package com.sdk.address.util;

import static org.junit.Assert.assertEquals;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.PoiSelectParam;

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
}
