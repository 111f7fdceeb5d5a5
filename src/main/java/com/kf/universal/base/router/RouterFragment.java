/*
 * Headless platform Fragment that starts Activities for a result and routes each result to the
 * callback registered under its request code. launch picks a random code, stores the callback in
 * callbacks and calls startActivityForResult. onActivityResult then removes that entry and invokes
 * it.
 */
package com.kf.universal.base.router;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

/**
 * 匿名的空白Fragment，目前辅助用来调用Activity的onActivityResult()返回结果。
 *
 */
public class RouterFragment extends Fragment {

    public Random random = new Random();
    public SparseArray<ActivityLauncher.Callback> callbacks = new SparseArray<>();

    public RouterFragment() {
        super();
    }

    public static RouterFragment newInstance() {
        return new RouterFragment();
    }

    /** 获取一个新的请求码*/
    public final int nextRequestCode() {
        int num;
        int tryCount = 0;
        // Draws codes in the range 0 to 65534 and retries while a code is taken, up to 10 draws.
        // After the tenth draw the last code is returned even if it collides, and put then
        // replaces that older callback.
        do {
            num = random.nextInt(0xFFFF);
            tryCount++;
        } while (callbacks.indexOfKey(num) >= 0 && tryCount < 10);
        return num;
    }
    /** 启动Activity并登记回调*/
    public void launch(Intent intent, ActivityLauncher.Callback callback) {
        int requestCode = nextRequestCode();

        callbacks.put(requestCode, callback);

        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ActivityLauncher.Callback callback = callbacks.get(requestCode);
        // The entry is removed before the callback runs, so each code is delivered at most once. A
        // code with no entry is ignored.
        callbacks.remove(requestCode);

        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the callbacks map across activity recreation.
        setRetainInstance(true);// 避免 fragment 因 recreate 而销毁重建
    }
}
