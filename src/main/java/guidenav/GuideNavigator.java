package guidenav;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves a guide between its pages: keeps the page it is on and the steps it reported, and
 * finishes the guide's activity at the end.
 */
public class GuideNavigator {
    public static final String TAG = "GuideNavigator";
    public static final String RESULT_PAGE = "result";

    public final Activity activity;
    public final List<String> reportedSteps = new ArrayList<>();
    public String pageId;
    public String flowId;

    public GuideNavigator(Activity activity) {
        this.activity = activity;
    }

    /** Reports the page the guide goes to and the camera (1 front, 0 back). */
    public void reportStep(String pageId, int camera) {
        reportedSteps.add(pageId + ":" + camera);
        Log.i(TAG, "step " + pageId + " camera " + camera);
    }

    public void toStep(String pageId) {
        this.pageId = pageId;
        Log.i(TAG, "to " + pageId);
    }

    public void toStepWithFlow(String pageId, String flowId) {
        this.flowId = flowId;
        toStep(pageId);
    }

    public void showResultPage(String flowId) {
        toStepWithFlow(RESULT_PAGE, flowId);
    }

    public void finishGuide() {
        Log.i(TAG, "finish");
        activity.finish();
    }
}
