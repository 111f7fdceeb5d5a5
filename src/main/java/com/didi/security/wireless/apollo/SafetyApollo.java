/*
 * Keeps a process-wide registry of config objects keyed by their config key, and saves each
 * config's payload to a private app file named with a fixed prefix plus that key. registerConfig
 * first reads any cached file, passes its text to the config's setName and deletes the file. It
 * then schedules a fresh payload write five seconds later on a background HandlerThread. A payload
 * saved in one run therefore becomes the config's name when it is registered in the next run. All
 * file errors are swallowed, and a failed read yields "".
 */
package com.didi.security.wireless.apollo;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Apollo（阿波罗）配置管理器，将配置缓存到本地文件，并在注册时从本地文件恢复
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class SafetyApollo {

    /**
     * 单例实例
     */
    public volatile static SafetyApollo instance;

    /**
     * 本地缓存配置文件前缀
     */
    public static final String CACHE_KEY_PREFIX = "wsg_khporujx_";

    /**
     * 系统全局Context
     */
    public Context context;

    /**
     * 本地缓存异步任务Handler
     */
    public Handler handler = null;

    // Plain HashMap with no locking; only registerConfig and getConfig touch it, on the caller's
    // thread, while the handler thread only builds payloads and writes files.
    public final Map<String, ApolloConfig> configs = new HashMap<>();

    // With a null context the constructor returns early, so context and handler stay null and no
    // background thread is started.
    public SafetyApollo(Context context) {
        if (context == null) {
            return;
        }
        this.context = context;
        // 构造异步任务Handler
        HandlerThread mHandlerThread = new HandlerThread("safety_apollo_thread");
        mHandlerThread.start();
        handler = new Handler(mHandlerThread.getLooper());
    }

    // Double-checked locking on the volatile instance; only the first caller's context is used,
    // and contexts passed in later calls are ignored.
    public static SafetyApollo getInstance(Context context) {
        if (instance == null) {
            synchronized (SafetyApollo.class) {
                if (instance == null) {
                    instance = new SafetyApollo(context);
                }
            }
        }
        return instance;
    }

    // Encodes data with the platform default charset and replaces any existing file, because
    // MODE_PRIVATE does not append; every error is swallowed.
    public final void writeFile(String fileName, String data) {
        FileOutputStream os = null;
        try {
            os = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            os.write(data.getBytes());
        } catch (Throwable ignored) {
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    // Uses getFilesDir, the same directory openFileOutput writes to, so this removes the file that
    // writeFile created; a missing file just makes delete return false.
    public void deleteFile(String fileName) {
        try {
            File cacheFile = new File(context.getFilesDir(), fileName);
            boolean ignored = cacheFile.delete();
        } catch (Throwable ignored) {
        }
    }

    /**
     * 本地缓存安全阿波罗配置，延迟5秒保存
     *
     * @param key    阿波罗配置KEY
     * @param config 安全阿波罗配置
     */
    public final void scheduleSave(final String key, final ApolloConfig config) {
        // buildPayload runs on the handler thread after the 5000 ms delay, not at registration
        // time, and an empty or null payload leaves any existing file untouched.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String payload = config.buildPayload();
                if (!TextUtils.isEmpty(payload)) {
                    writeFile(prefixKey(key), payload);
                }
            }
        }, 5000);
    }

    public ApolloConfig getConfig(String key) {
        return configs.get(key);
    }

    public void registerConfig(ApolloConfig config) {
        if (config == null) {
            return;
        }
        // Example: for key "wsg_time_sign", the file read and then deleted is CACHE_KEY_PREFIX
        // followed by "wsg_time_sign".
        String key = config.getConfigKey();
        String name = readFile(prefixKey(key));
        // Empty text covers both a missing file and a failed read; only non-empty cached text
        // replaces the name.
        if (!TextUtils.isEmpty(name)) {
            config.setName(name);
            deleteFile(prefixKey(key));
        }
        scheduleSave(key, config);
        // Registering a second config with the same key replaces the first one in the map, but the
        // first config's scheduled save still runs.
        configs.put(key, config);
    }

    public final String prefixKey(String key) {
        return SafetyApollo.CACHE_KEY_PREFIX + key;
    }

    public final String readFile(String fileName) {
        FileInputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = context.openFileInput(fileName);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line;
            boolean first = true;
            // readLine drops line terminators and the loop rejoins lines with "\n", so a file
            // holding "a\nb\n" reads back as "a\nb".
            while ((line = bufferedReader.readLine()) != null) {
                if (!first) {
                    sb.append("\n");
                } else {
                    first = false;
                }
                sb.append(line);
            }
            return sb.toString();
        } catch (Throwable ignored) {
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable ignored) {
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Throwable ignored) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable ignored) {
                }
            }
        }
        // Reached only when opening or reading the file threw.
        return "";
    }

    // Subclasses supply the key and the payload to save; name receives the text restored from the
    // cache file during registration.
    public abstract static class ApolloConfig {

        public String name;

        public final String getName() {
            return name;
        }

        public void setName(@NonNull String name) {
            this.name = name;
        }

        public abstract String getConfigKey();

        public abstract String buildPayload();
    }
}
