package homemsg;

import android.text.TextUtils;

import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.api.TimeManager;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The messages that the home screen shows. A posted message is added (replacing one of the same
 * id), or, when it carries a disappear strategy of type 1, removes the message it names; expired
 * messages are dropped. Listeners get the list after each change.
 */
public final class HomeMsgCenter {

    public interface Listener {
        void onHomeMsgsChanged(List<HomeMsg> msgs);
    }

    private static final String TAG = "HomeMsgCenter";
    private static final List<HomeMsg> MSGS = new ArrayList<>();
    private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();

    private HomeMsgCenter() {
    }

    public static void post(HomeMsg msg) {
        if (msg == null) return;
        List<HomeMsg> now;
        synchronized (MSGS) {
            if (msg.mDisappearStrategy != null && msg.mDisappearStrategy.mDisappearType == 1) {
                remove(msg.mDisappearStrategy.mDisappearMsgId);
                Logger2.getInstance().info(TAG, "disappear " + msg.mDisappearStrategy.mDisappearMsgId);
            } else {
                remove(msg.mMsgId);
                MSGS.add(msg);
                Logger2.getInstance().info(TAG, "home message " + msg.mMsgId + ": " + msg.mTitle + " / " + msg.mText);
            }
            now = getMsgs();
        }
        for (Listener listener : LISTENERS) listener.onHomeMsgsChanged(now);
    }

    private static void remove(String msgId) {
        for (int i = MSGS.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(MSGS.get(i).mMsgId, msgId)) MSGS.remove(i);
        }
    }

    /** The messages not yet expired, oldest first. */
    public static List<HomeMsg> getMsgs() {
        long now = TimeManager.getInstance().getTimeSource().getCurrentSeconds();
        synchronized (MSGS) {
            List<HomeMsg> shown = new ArrayList<>();
            for (HomeMsg msg : MSGS) {
                if (msg.mDisappearTime <= 0 || msg.mDisappearTime > now) shown.add(msg);
            }
            return shown;
        }
    }

    public static void addListener(Listener listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(Listener listener) {
        LISTENERS.remove(listener);
    }
}
