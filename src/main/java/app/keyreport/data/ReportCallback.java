/*
 * Two no-argument notifications, one for success and one for failure.
 */
package app.keyreport.data;

public interface ReportCallback {
    void onSuccess();
    void onFailure();
}
