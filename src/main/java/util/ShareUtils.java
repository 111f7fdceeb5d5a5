package util;

import android.content.Context;
import android.widget.Toast;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import java.util.List;

import dradarix.AppContextHolder;

/** Toasts of the share panel. */
public class ShareUtils {

    /** Shows the share targets, one line each: platform and title. */
    public static void showShareInfos(Context context, List<OneKeyShareInfo> infos) {
        StringBuilder text = new StringBuilder();
        for (OneKeyShareInfo info : infos) {
            if (text.length() > 0) text.append('\n');
            text.append(info.platform == null ? "" : context.getString(info.platform.getNameResId()))
                    .append(": ").append(info.title == null ? "" : info.title);
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Toasts the message, in the given context or else the app's. */
    public static void showToast(String message, Context context) {
        Toast.makeText(context != null ? context : AppContextHolder.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
