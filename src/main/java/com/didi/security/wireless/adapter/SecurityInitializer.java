/*
 * Registers the WSGHybridModule class with FusionEngine and subscribes to app push messages with
 * command 0x112. Each matching message's payload is decoded as UTF-8 and passed to
 * SecurityManager.reportByCmd. A response is dropped without a report if it is null, is not a
 * PushMsgResponse, or has no message or payload.
 */
package com.didi.security.wireless.adapter;

import android.content.Context;

import com.didi.onehybrid.FusionEngine;
import com.didi.sdk.protobuf.PushMsg;
import com.didi.sdk.push.PushClient;
import com.didi.sdk.push.PushKey;
import com.didi.sdk.push.PushMsgResponse;
import com.didi.sdk.push.PushReceiveListener;
import com.didi.sdk.push.PushResponse;

import okio.ByteString;

/**
 * @Description 安全通用组件初始化
 */
class SecurityInitializer {

    // 透传命令字
    public static final int SECURITY_PUSH_CMD = 0x112;

    public SecurityInitializer() {
    }

    /**
     * Builds the listener key from SECURITY_PUSH_CMD, so this listener only receives pushes sent
     * under that command.
     */
    public static void registerPushListener() {
        // 监听下发的安全通道信息
        PushClient.getClient().registerMessageListener(
                PushKey.Creator.createAppPushMsgKey(SECURITY_PUSH_CMD),
                new PushReceiveListener() {
                    @Override
                    public void onReceive(PushResponse response) {
                        if (response == null) {
                            return;
                        }
                        // Only a PushMsgResponse carries a PushMsg, so every other response type
                        // is ignored.
                        if (response instanceof PushMsgResponse) {
                            PushMsgResponse pushResponse = (PushMsgResponse) response;
                            PushMsg pushMsg = pushResponse.getPushMsg();
                            if (pushMsg != null) {
                                ByteString payload = pushMsg.payload;
                                if (payload != null) {
                                    // 安全通道信息分发
                                    com.didi.security.wireless.SecurityManager.reportByCmd(payload.utf8());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The module is registered before the listener, and neither call catches exceptions, so a
     * throw from registerModule means the push listener is never registered.
     */
    public static void initialize(Context context) {
        FusionEngine.registerModule("WSGHybridModule", WSGHybridModule.class);
        registerPushListener();
    }
}
