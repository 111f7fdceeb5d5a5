/*
 * Routes every report through one shared ReportSender built by init. The convenience methods only
 * shape the event code and two maps before report hands them on. init must run first: it
 * initializes the app context holder, creates the sender from the config's token, id and key plus
 * the log path, and then sends the start event. Before init, report hits the Checks.check guard,
 * and if that guard does not throw, the event is dropped.
 */
package app.report;

import android.content.Context;
import android.util.Log;

import dz.Checks;

import dradarix.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

import x1.ReportEnv;
import y1.ReportConfig;

/**
 * 上报管理类。
 */
public class ReportManager {
    /**
     * Stays null until init assigns it, and every report call reads it.
     */
    public ReportSender sender;

    /**
     * Class initialization creates the single instance when InstanceHolder is first accessed.
     */
    public static ReportManager getInstance(){
        return InstanceHolder.instance;
    }

    //初始化
    public void init(Context context, ReportConfig config){
        AppContextHolder.initialize(context);

        sender = new ReportSender(context,
                        config.getToken(),
                        config.getGreatId(),
                        config.getAppKey(),
                        ReportEnv.getLogPath());
        // Runs after sender is assigned, so the start event passes the null test in report.
        reportStart();
    }

    //报告异常事件。
    public void reportException(Exception e){
        Map<String, Object> mapStack = new HashMap<>();
        // getMessage can return null, and HashMap then stores null under desc.
        mapStack.put("desc", e.getMessage());
        mapStack.put("st", Log.getStackTraceString(e));
        // There is no detail map here, so the sent detail JSON holds only desc and st.
        report(ReportCodes.CODE_NEG_110, null, mapStack);
    }

    public void report(final String eventId, final Map<String, Object> eventReportInfo, final Map<String, Object> eventErrorInfo){
        Checks.check(sender != null, "logReporter==null!!!");
        if (sender != null) {
            sender.send(eventId, eventReportInfo, eventErrorInfo);
        }
    }

    public void reportWithMap(String eventId, Map<String, Object> eventDetail) {
        report(eventId, eventDetail, null);
    }

    //统计启动 事件。
    public final void reportStart() {
        report(ReportCodes.CODE_1, null, null);
    }

    //直接报告事件。
    public void reportSimple(String eventCode){
        report(eventCode, null, null);
    }

    //直接报告带状态值的事件。
    public void reportCode(String eventCode, int code){
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        // For example, reportCode("5", 3) sends event 5 with the detail map {code=3}.
        reportWithMap(eventCode, params);
    }

    public static final class InstanceHolder {
        public static final ReportManager instance = new ReportManager();
    }
}
