package y1;

/** Who the reports are sent for: the session token, the risk-check id and the app key. */
public class ReportConfig {
    private final String token;
    private final String greatId;
    private final String appKey;

    public ReportConfig(String token, String greatId, String appKey) {
        this.token = token;
        this.greatId = greatId;
        this.appKey = appKey;
    }

    public String getToken() {
        return token;
    }

    public String getGreatId() {
        return greatId;
    }

    public String getAppKey() {
        return appKey;
    }
}
