package config;

import android.text.TextUtils;

import com.didi.security.diface.R;

import utils.ResourceUtils;

public class TitleHolder {
    public String title;

    public TitleHolder() {}

    /** Returns the title, falling back to the default cancel title when empty. */
    public String getTitle() {
        // A null or empty title is replaced once and stored, so later calls return the stored
        // default.
        if (TextUtils.isEmpty(title)) {
            title = ResourceUtils.getString(R.string.safety_jalnovel_df_appeal_cancel_default_title);
        }
        return title;
    }

    public TitleHolder(String title) {
        this.title = title;
    }
}
