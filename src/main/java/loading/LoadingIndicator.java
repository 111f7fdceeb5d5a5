package loading;

import android.app.ProgressDialog;
import android.content.Context;

/** A spinner dialog shown while something loads. */
public class LoadingIndicator {
    private ProgressDialog dialog;

    public void show(Context context) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(true);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
