/*
 * Builds one LogReportParams per event and hands it to a LogUploader set up on the given log path.
 * The constructor reads the device fields once. send copies them into every report, along with
 * greatId, token, a fixed SDK version string and the brand, which it reads on each call. The two
 * optional maps are merged into one JSON string for eventDetail.
 */
package app.report;

import android.content.Context;

import com.didi.greatwall.frame.report.LogReportParams;
import com.didi.sdk.util.SystemUtil;

import com.didichuxing.dfbasesdk.logupload2.LogUploader;

import dz.JsonUtil;

import device.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class ReportSender {
    public final Context context;
    public String token;
    public final String greatId;
    public final String appKey;
    public final LogUploader uploader;

    //启动上传时，附带的参数。
    public String clientOS;
    public String appVersion;
    public String model;
    public String userAgent;
    public String ddfp;

    public ReportSender(Context ctx, String token, String greatId, String appKey, String logPath){
        this.context = ctx;
        this.token = token;
        this.greatId = greatId;
        this.appKey = appKey;

        uploader = new LogUploader(logPath);
        uploader.setup(logPath, false);

        // If any lookup throws, the fields after it in this order stay null and are sent as null,
        // but the sender is still created.
        try {
            model = DeviceInfo.getDeviceModel();
            clientOS = "Android " + DeviceInfo.getOsVersion();
            appVersion = DeviceInfo.getAppVersion(ctx);
            // For example, OS version 13, app name Demo and version 1.2 give Android/13 Demo/1.2.
            userAgent = String.format("Android/%s %s/%s",
                    DeviceInfo.getOsVersion(),
                    DeviceInfo.getAppName(ctx),
                    appVersion);
            ddfp = SystemUtil.getIMEI(ctx);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportWithMap(String eventId, Map<String, Object> eventDetail){
        send(eventId, eventDetail, null);
    }

    public void report(String eventId){
        reportWithMap(eventId, null);
    }

    public void reportCode(String eventId, int code){
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        reportWithMap(eventId, params);
    }

    public void send(String eventId, Map<String, Object> energy, Map<String, Object> javaError) {
        final LogReportParams result = new LogReportParams();
        result.greatId = greatId;
        result.token = token;

        result.eventId = eventId;
        result.sdkVersion = "2.0.8.37";
        result.clientOS = clientOS;
        result.appVersion = appVersion;
        result.model = model;
        result.userAgent = userAgent;
        result.ddfp = ddfp;
        // Read on every send, unlike the other device fields, which the constructor caches.
        result.brand = DeviceInfo.getBrand();
        // Without an error map, the caller's map is used as it is, not copied.
        Map<String, Object> detail = energy;
        if (javaError != null) {
            // A new map is built so neither input changes. Error entries are put last and win on
            // shared keys, so {code=1} plus {code=2, st=x} gives {code=2, st=x}.
            detail = new HashMap<>();
            if (energy != null) {
                detail.putAll(energy);
            }
            detail.putAll(javaError);
        }
        if (detail != null){
            result.eventDetail = JsonUtil.toJson(detail);
        }else {
            // When both maps are null, eventDetail is still an empty JSON object and never null.
            result.eventDetail = "{}";
        }

        if (uploader != null) {
            uploader.upload(result);
        }
    }
}
