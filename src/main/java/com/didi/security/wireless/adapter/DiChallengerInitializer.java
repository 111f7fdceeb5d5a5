/*
 * Starts the challenge SDK through ChallengeManager.init and swallows any Throwable, so a failed
 * start never reaches the caller.
 */
package com.didi.security.wireless.adapter;

import android.content.Context;

import com.didichuxing.security.challenge.ChallengeManager;

/**
 * @Description DI盾校验SDK组件初始化
 */
public class DiChallengerInitializer {

   public static void initialize(Context context) {
        try {
            // 初始化校验SDK组件配置
            ChallengeManager.init(context);
        } catch (Throwable t) {
            // 初始化失败时忽略
        }
    }
}
