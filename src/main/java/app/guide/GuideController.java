package app.guide;

import android.content.Context;
import android.widget.Toast;

/**
 * What a guide step runs over: its progress, its view's state, the step and the presenter that
 * shows its hints.
 */
public class GuideController {
    public final Progress progress = new Progress();
    public final View view = new View();
    public final Step step;
    public final Presenter presenter;

    public GuideController(Context context, int stepType) {
        step = new Step(stepType);
        presenter = new Presenter(context);
    }

    public Progress getProgress() {
        return progress;
    }

    public View getView() {
        return view;
    }

    public Step getStep() {
        return step;
    }

    public Presenter getPresenter() {
        return presenter;
    }

    public static class Progress {
        public int level;

        public void setLevel(int level) {
            this.level = level;
        }
    }

    public static class View {
        public boolean progressVisible = true;
        public int state;
        public boolean backEnabled = true;

        public void setProgressVisible(boolean visible) {
            progressVisible = visible;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setBackEnabled(boolean enabled) {
            backEnabled = enabled;
        }
    }

    public static class Step {
        public final int type;

        public Step(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class Presenter {
        public final Context context;
        public boolean tipVisible;
        public int hintType;
        public String hint;
        public int hintSeconds;

        public Presenter(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public void setTipVisible(boolean visible) {
            tipVisible = visible;
        }

        /** Shows the hint of the type for the given seconds while the tip is visible. */
        public void showHint(int type, String text, int seconds) {
            hintType = type;
            hint = text;
            hintSeconds = seconds;
            if (tipVisible) {
                Toast.makeText(context, text, seconds > 3 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        }
    }
}
