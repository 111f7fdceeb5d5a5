package voiceview;

import android.view.View;

/** Shows and hides the assistant's voice views; a null view is passed over. */
public final class VoiceViewHelper {
    private VoiceViewHelper() {
    }

    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
