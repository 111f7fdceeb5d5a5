/*
 * Wraps an offline wake-word engine in a single shared client. create binds the application
 * context and callback, initEngine loads the model through WordJni, and start, pause, resume, stop
 * and release send named commands to WakeEngine. A bit mask in state records whether the client is
 * initialised and running, and each command checks it first. Engine events come back through
 * onEvent as numeric codes on the callback, while recognizeAudio feeds audio straight to WordJni.
 */
package voice.wake;

import android.content.Context;
import android.text.TextUtils;

import cf0.JsonParams;
import cf0.AudioLog;
import cf0.ErrorCodes;

import com.didi.speech.res.SpeechResManager;
import com.didi.speech.res.store.AssistantRes;
import com.xiaoju.didispeech.jni.WordJni;

import if0.WakeEngine;
import xe0.EngineEventListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 离线唤醒类
 */
public class WakeClient implements EngineEventListener {

    public static final int WAKE_ERROR_CODE = 40001;
    public static WakeClient instance;
    /**
     * android 端上下文
     */
    public Context context;
    /**
     * 状态
     */
    public int state = 0;

    /**
     * 初始化状态
     */
    public final int INIT_FLAG = 1;

    /**
     * 运行状态
     */
    public final int RUNNING_FLAG = 1 << 1;

    /**
     * 唤醒引擎
     */
    public WakeEngine engine;
    /**
     * 请求参数
     */
    public Map params;
    /**
     * 唤醒结果回调
     */
    public WakeCallback callback;


    /**
     * 单例创建
     */
    public static WakeClient create(final Context context,
                                    final WakeCallback callback) {
        // Every call returns the same instance and overwrites its context and callback, so the
        // last caller's callback receives all later events.
        instance = WakeClient.InstanceHolder.instance;
        instance.context = context.getApplicationContext();
        instance.callback = callback;

        return instance;
    }


    /**
     * 单例持有类
     */
    public static class InstanceHolder {
        /**
         * The JVM creates this only when the holder class is first used, so the engine is built on
         * the first create call.
         */
        public static WakeClient instance = new WakeClient();
    }

    /**
     * 构造函数
     */
    public WakeClient() {
        engine = new WakeEngine();
        engine.setListener(this);
    }


    /**
     * 引擎初始化
     */
    public int initEngine() {
        // INIT_FLAG is 1, so a state of 1 or 3 skips reloading the model.
        if ((state & INIT_FLAG) > 0) {
            AudioLog.info("the offline is init ----->>>");
            return 0;
        }

        SpeechResManager resManager = SpeechResManager.Companion.getInstance();
        AssistantRes assistantRes = resManager.getAssistantRes("assistant_word", true);
        // The model path is the resource directory joined with its config file name. A nonzero
        // result reports 5001 and leaves INIT_FLAG clear, so a later call tries again.
        int ret = WordJni.initModel(assistantRes.getPath() + File.separator + assistantRes.getModelConf());
        if (ret != 0) {
            callback.onError(5001, "sdk init is fail");
        } else {
            state = state | INIT_FLAG;
        }
        return 0;
    }

    /**
     * 核心代码释放
     */
    public int release() {
        if ((state & INIT_FLAG) <= 0) {
            callback.onError(5001, "sdk init is fail");
            return -1;
        }

        AudioLog.info("the wake client is exit");
        //引擎退出
        engine.send("word.exit", null, null, 0, 0);
        //状态更新
        state = state & (~INIT_FLAG);

        return 0;
    }


    /**
     * 识别音频
     */
    public synchronized String recognizeAudio(byte[] data, int len, boolean isStop) {
        // Synchronized so that concurrent callers cannot interleave frames in the native
        // processor. A non-empty result is reported as 3002, the same code onEvent uses for engine
        // results.
        String ret = WordJni.process(data, len, isStop);
        if (!TextUtils.isEmpty(ret)) {
            //结果回调
            callback.onEventStatusChange(3002, ret);
        }
        return ret;
    }


    /**
     * 唤醒识别重新启动
     */
    public int resume() {
        // Requires the running bit, which only start sets.
        if ((state & RUNNING_FLAG) <= 0) {
            return -1;
        }
        AudioLog.info("the wake client is resume");
        engine.send("word.resume", null, null, 0, 0);

        return 0;
    }

    /**
     * 唤醒识别暂停
     */
    public int pause() {
        if ((state & RUNNING_FLAG) <= 0) {
            return -1;
        }

        AudioLog.info("the wake client is pause");
        engine.send("word.pause", null, null, 0, 0);

        return 0;
    }

    /**
     * 唤醒引擎启动
     *
     * @param params 启动参数
     * @return 0成功  其他失败
     */
    public int start(Map<String, Object> params) {
        if ((state & INIT_FLAG) <= 0) {
            callback.onError(5001, "start sdk init is fail");
            return -1;
        }
        if (null == params) {
            params = new HashMap();
        }
        this.params = params;
        // The running bit is set as soon as the command is sent, without waiting for word.ready;
        // for example, state 1 becomes 3.
        engine.send("word.start", JsonParams.toJson(params).toString(), null, 0, 0);
        //状态更新
        state = state | RUNNING_FLAG;
        return 0;
    }

    /**
     * 唤醒引擎停止
     */
    public int stop() {
        // Clears only the running bit, so state 3 becomes 1 and start can run again without
        // reinitialising.
        if ((state & RUNNING_FLAG) <= 0) {
            return -1;
        }


        AudioLog.info("the wake client is stop");
        //引擎停止
        engine.send("word.stop", null, null, 0, 0);
        //状态更新
        state = state & (~RUNNING_FLAG);
        return 0;
    }

    /**
     * 结果回调
     */
    @Override
    public void onEvent(String event, String data, byte[] eventData, int dataLen, int offset) {
        // Other event names are ignored.
        switch (event) {
            case "word.ready":
                callback.onEventStatusChange(3001, data);
                break;
            case "word.result":
                try {
                    JSONObject json = new JSONObject(data);
                    // A missing result field gives an empty string. Data that cannot be parsed is
                    // only printed, and no callback fires.
                    callback.onEventStatusChange(3002, json.optString("result"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "word.error":
                try {
                    JSONObject json = new JSONObject(data);
                    String error = json.getString("error");
                    // The error string is mapped to both the code and the message. A missing error
                    // field throws and is only logged.
                    int code = ErrorCodes.codeOf(error);
                    callback.onError(code, ErrorCodes.messageOf(error));
                } catch (JSONException e) {
                    AudioLog.error("json is error ==" + e.getMessage());
                }
                break;
        }
    }


}
