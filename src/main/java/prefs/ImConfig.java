/*
 * Process-wide store over the imconfig preferences file that also supplies the current user's id
 * and phone. The id comes from the static uid when nonzero, otherwise from the stored
 * new_driver_id string; getUid parses that string and keeps the number in uid, so later calls skip
 * storage. The phone is read once and then held in a static field, and the token comes from the
 * login store rather than preferences.
 */
package prefs;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.tools.utils.TextUtil;
import com.didi.unifylogin.api.OneLoginFacade;

/**
 * 司机端
 *
 */
public final class ImConfig extends BasePrefs {

    public static final String KEY_GUIDE_VERSION = "guide_version";
    public static final String KEY_HAVE_NEW_VERSION = "have_new_version";
    public static final String KEY_MIN_SYS = "min_sys";
    public static final String KEY_CANCEL_MAP = "cancel_map";
    public static final String KEY_BOTTOM_BAR_TIPS = "bottom_bar_first_pop_tips";
    /**
     * Static and volatile, so cached values are shared by all instances and visible across
     * threads.
     */
    public static volatile String cachedPhone;
    public static volatile String cachedDriverId;
    public static volatile long uid;
    public static volatile String cachedSerialId;

    public static ImConfig instance;

    public static synchronized ImConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (ImConfig.class) {
                if (instance == null) {
                    instance = new ImConfig(context);
                }
            }
        }
        return instance;
    }

    public String getToken2() {
        return OneLoginFacade.getStore().getToken();
    }

    public ImConfig(Context context) {
        super(context);
    }

    @Override
    public String getPrefsName() {
        return "imconfig";
    }

    public String getDriverId() {
        // Taken before the lock; when uid is 0 it is replaced by the stored string, whose default
        // is "0".
        String retId = String.valueOf(this.uid);
        synchronized (ImConfig.class) {
            if (this.uid == 0) {
                retId = getString("new_driver_id", "0");
                if (TextUtils.isEmpty(retId)) {
                    Logger2.getInstance().info("IMLog getdddid() IMDddc=" + retId);
                }
            }
        }
        return retId;
    }

    public long getUid() {

        try {
            // Example: a stored "12345" sets uid to 12345 and later calls skip parsing; a
            // non-numeric string throws, is caught, and uid stays 0, so parsing is tried again on
            // the next call.
            if (this.uid == 0) {
                this.uid = Long.parseLong(getDriverId());
            }
        } catch (Exception e) {
            Logger2.getInstance().info("uid parse long has exception, current uid is: "+ getDriverId() + "NumberFormatException, rturn 0");
        }

        if (this.uid == 0) {
            Logger2.getInstance().info("IMLog   getdddrrrrt()  IMDLong=" + this.uid);
        }
        return this.uid;
    }

    public String getPhone() {
        // Null or empty counts as not cached, so a missing phone is read from storage again on
        // every call.
        if (TextUtil.isEmpty(cachedPhone)) {
            synchronized (ImConfig.class) {
                if (TextUtil.isEmpty(cachedPhone)) {
                    this.cachedPhone = getString("driver_phone", null);
                }
            }
        }

        return cachedPhone;
    }


}
