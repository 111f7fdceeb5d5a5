package nav.tts;

import com.didi.sdk.foundation.tts.queue.Priority;

import java.util.ArrayList;
import java.util.List;

import app.navigation.NavSound;
import app.tts.PlayListener;
import app.tts.TtsHelper;
import voice.tts.DoneCallback;

/**
 * Holds the navigation's TTS broadcast provider. The app's own one queues the prompts on the TTS
 * task queue: navigation prompts at NAVI priority, other voice at PUSH_MSG; the callback is told
 * when the prompt ends, however it ends.
 */
public class NavTtsManager {
    private static final NavTtsManager INSTANCE = new NavTtsManager();

    private final List<Integer> naviTasks = new ArrayList<>();

    private final NavTtsProvider provider = new NavTtsProvider() {
        @Override
        public void onNaviVoiceBroadcast(NavSound navSound, DoneCallback callback) {
            synchronized (naviTasks) {
                naviTasks.add(TtsHelper.playNavi(navSound.text, listener(callback)));
            }
        }

        @Override
        public void onVoiceBroadcast(NavSound navSound, DoneCallback callback) {
            TtsHelper.addTask(navSound.text, Priority.PUSH_MSG, listener(callback));
        }

        @Override
        public void removeNavHighPriorityTts() {
            List<Integer> ids;
            synchronized (naviTasks) {
                ids = new ArrayList<>(naviTasks);
                naviTasks.clear();
            }
            for (int id : ids) TtsHelper.cancel(id);
        }
    };

    public static NavTtsManager getInstance() {
        return INSTANCE;
    }

    public NavTtsProvider getNavTtsBroadcastProvider() {
        return provider;
    }

    private PlayListener listener(DoneCallback callback) {
        return new PlayListener() {
            @Override
            public void onStart(int taskId) {
            }

            @Override
            public void onFinish(int taskId) {
                done(taskId);
            }

            @Override
            public void onCancel(int taskId) {
                done(taskId);
            }

            @Override
            public void onError(int taskId) {
                done(taskId);
            }

            private void done(int taskId) {
                synchronized (naviTasks) {
                    naviTasks.remove((Integer) taskId);
                }
                if (callback != null) callback.onDone();
            }
        };
    }
}
