package com.didi.sdk.business.core.locationreport.upload;

import android.content.Context;

import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService;

/** Starts and stops the upload of the driver's location report. */
public final class UploadServiceController {

    private UploadServiceController() {
    }

    /** Stops the report, which flushes what it holds. */
    public static void stopUpload(Context context) {
        LocationReportBusinessService.getInstance().stopReport();
    }
}
