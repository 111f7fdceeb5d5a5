/*
 * Turns text into a NavSound and sends it to the provider that NavTtsManager returns. Plain
 * dispatch is skipped when voice is shielded and the shield toggle is on. Text starting with "#"
 * is sent as a navigation broadcast with the prefix stripped; other text is sent as an ordinary
 * voice broadcast. The callback variants always use the navigation broadcast.
 */
package voice.tts;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.navigation.NavSound;

import com.didi.map.sdk.assistant.business.VoiceManager;

import nav.tts.NavTtsManager;
import nav.tts.NavTtsProvider;

import nav.utils.AppLog;
import nav.utils.LocationConfig;

public class VoiceBroadcaster {
    public static final String logTag = "TtsPlayer";
    public static final String navPrefix = "#";

    public static void speak(String content) {
        NavSound navSound = new NavSound(content);
        dispatch(navSound);
    }

    public static void dispatch(@NonNull NavSound navSound) {
        // 语音被屏蔽时不播放
        if (VoiceManager.getInstance().isVoiceShielded() && LocationConfig.isShieldToggleOn()) {
            AppLog.info(logTag, "onVoiceBroadcast:Shield:" + navSound);
            return;
        }
        if (!TextUtils.isEmpty(navSound.text) && navSound.text.startsWith(navPrefix)) {
            // nav的语音
            String ttsText = navSound.text.substring(1);
            // This changes the NavSound passed in, so the caller's object also loses its prefix.
            navSound.setText(ttsText);
            AppLog.info(logTag, "onVoiceBroadcast-to-onNaviVoiceBroadcast:" + navSound.text);
            NavTtsProvider navTtsBroadcastProvider = NavTtsManager.getInstance().getNavTtsBroadcastProvider();
            navTtsBroadcastProvider.onNaviVoiceBroadcast(navSound, null);
        } else {
            // 非导航语音
            NavTtsProvider ttsProvider = NavTtsManager.getInstance().getNavTtsBroadcastProvider();
            ttsProvider.onVoiceBroadcast(navSound, null);
        }
    }

    public static void removeNavHighPriorityTts() {
        NavTtsProvider navTtsBroadcastProvider = NavTtsManager.getInstance().getNavTtsBroadcastProvider();
        // This method logs an error and returns when no provider is available.
        if (navTtsBroadcastProvider == null) {
            AppLog.error(logTag, "removeNavHighPriorityTts error for navTtsBroadcastProvider is null");
            return;
        }
        AppLog.info(logTag, "removeNavHighPriorityTts");
        navTtsBroadcastProvider.removeNavHighPriorityTts();
    }

    public static void speakWithCallback(String content, DoneCallback callback) {
        NavSound navSound = new NavSound(content);
        dispatchWithCallback(navSound, callback);
    }

    /**
     * This skips both the shield check and the "#" handling: the text is sent as given, and the
     * callback is forwarded to the provider.
     */
    public static void dispatchWithCallback(@NonNull NavSound navSound, DoneCallback callback) {
        NavTtsProvider navTtsBroadcastProvider = NavTtsManager.getInstance().getNavTtsBroadcastProvider();
        navTtsBroadcastProvider.onNaviVoiceBroadcast(navSound, callback);
    }


}
