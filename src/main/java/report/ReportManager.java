package report;

/** The app's report module, as the app's state releases it. */
public final class ReportManager {

    private ReportManager() {
    }

    /** Drops the report sender: reports after this are dropped, as before the module's init. */
    public static void release() {
        app.report.ReportManager.getInstance().sender = null;
    }
}
