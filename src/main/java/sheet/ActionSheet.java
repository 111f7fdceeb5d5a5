package sheet;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * A sheet of two actions; each tells the listener, which dismisses the sheet.
 */
public class ActionSheet extends DialogFragment {

    public interface Listener {
        void onFirstClick(DialogFragment dialog);

        void onSecondClick(DialogFragment dialog);
    }

    private int firstText;
    private int secondText;
    private Listener listener;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("firstText", firstText);
        outState.putInt("secondText", secondText);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            firstText = savedInstanceState.getInt("firstText");
            secondText = savedInstanceState.getInt("secondText");
        }
        Dialog dialog = new Dialog(requireContext());
        LinearLayout sheet = new LinearLayout(requireContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.addView(action(firstText, () -> listener.onFirstClick(this)));
        sheet.addView(action(secondText, () -> listener.onSecondClick(this)));
        dialog.setContentView(sheet);
        return dialog;
    }

    private TextView action(int text, Runnable click) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setPadding(32, 24, 32, 24);
        view.setOnClickListener(v -> {
            if (listener != null) click.run();
        });
        return view;
    }

    public static class Builder {
        private final ActionSheet sheet = new ActionSheet();

        public Builder setFirstText(int text) {
            sheet.firstText = text;
            return this;
        }

        public Builder setSecondText(int text) {
            sheet.secondText = text;
            return this;
        }

        public Builder setListener(Listener listener) {
            sheet.listener = listener;
            return this;
        }

        public ActionSheet build() {
            return sheet;
        }
    }
}
