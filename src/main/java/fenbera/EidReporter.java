/*
 * Lazily creates one shared reporter that uploads EidLogParam records to a single fixed endpoint
 * built from BASE_URL plus REPORT_PATH. The constructor first registers the public key for that
 * endpoint with LogUploader and then builds the uploader. report hands each non-null record to
 * that uploader.
 */
package fenbera;

import androidx.annotation.NonNull;

import com.didichuxing.dfbasesdk.logupload2.LogUploader;
import com.didichuxing.security.eid.report.EidLogParam;

import java.util.HashMap;
import java.util.Map;

public final class EidReporter {

    /**
     * Volatile, so the double-checked read in getInstance never sees a half-built object created
     * by another thread.
     */
    public static volatile EidReporter instance;

    public static final String BASE_URL = "https://security.gateway.example/sec/risk-gateway/common/";
    public static final String REPORT_PATH = "dd_eid_report_sdk_data_digital";

    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDiZdxEXDa2Fg9xwu16TL8jlr1l\n" +
                                            "REeLokkHMrRw0e3rysHYO4rXMpfDHI+dEhzvipXaBfU+XrMPM3oOlYO61svYuInc\n" +
                                            "platu04on1JgciH4TQ0IHHayQEyptZnhisDg2prCBKCUT5+3nthgmQVzdq3pyxHP\n" +
                                            "d7de9QT4vAm/xrDHZQIDAQAB";

    public LogUploader reporter;

    public EidReporter() {
        // This uses the same joined URL as createReporter, so if one of them changes the path, the
        // other must change with it.
        LogUploader.setPublicKey(BASE_URL + REPORT_PATH, PUBLIC_KEY);
        reporter = createReporter();
    }


    public static EidReporter getInstance() {
        if (instance == null) {
            synchronized (EidReporter.class) {
                if (instance == null) {
                    instance = new EidReporter();
                }
            }
        }
        return instance;
    }


    public final LogUploader createReporter() {
        Map<String, Object> extendParams = new HashMap<>();

        return new LogUploader(BASE_URL + REPORT_PATH, extendParams);
    }


    public void report(@NonNull EidLogParam eidLogParam) {
        // @NonNull is not enforced at runtime, so a null passed from Java code is dropped here
        // without any error.
        if (eidLogParam == null) {
            return;
        }
        if (reporter != null) {
            reporter.upload(eidLogParam);
        }
    }

}
