/*
 * androidx counterpart of RouterFragment with the same flow. launch maps a random request code to
 * the callback and starts the Activity for a result. onActivityResult removes the matching
 * callback and runs it.
 */
package com.kf.universal.base.router;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.Random;

/**
 * fragment的安卓兼容v4，匿名的空白Fragment，目前辅助用来调用Activity的onActivityResult()返回结果。
 *
 */
public class RouterFragmentV4 extends Fragment{
    public SparseArray<ActivityLauncher.Callback> callbacks = new SparseArray<>();
    public Random random = new Random();

    private int nextRequestCode() {
        int num;
        int tryCount = 0;
        do {
            // Codes fall in the range 0 to 65534. After ten colliding draws the last code is used
            // anyway, and put overwrites the callback already stored under it.
            num = random.nextInt(0xFFFF);
            tryCount++;
        } while (callbacks.indexOfKey(num) >= 0 && tryCount < 10);
        return num;
    }

    public static RouterFragmentV4 newInstance() {
        return new RouterFragmentV4();
    }

    //启动Activity并登记回调
    public void launch(Intent intent, ActivityLauncher.Callback callback) {
        int requestCode = nextRequestCode();

        callbacks.put(requestCode, callback);

        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ActivityLauncher.Callback callback = callbacks.get(requestCode);
        // Removing the entry first means a repeated or unknown request code finds no callback and
        // does nothing.
        callbacks.remove(requestCode);

        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained so that pending callbacks survive activity recreation.
        setRetainInstance(true);
    }
}
