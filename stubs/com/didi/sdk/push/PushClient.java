package com.didi.sdk.push;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.dpush.PushRecvDataManager;
import com.didi.sdk.protobuf.PushMsg;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Stand-in for the push SDK's socket client, with the members its callers use: the IP stacks the
 * device has, and message listeners, which get the pushes of their key from the receive side.
 */
public final class PushClient {

    private static final PushClient CLIENT = new PushClient();

    public static PushClient getClient() {
        return CLIENT;
    }

    /** 0 none, 1 IPv4, 2 IPv6, 3 both, from the device's non-loopback, non-link-local addresses. */
    public int localIPStackDetect() {
        boolean v4 = false;
        boolean v6 = false;
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) continue;
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address.isLinkLocalAddress()) continue;
                    v4 |= address instanceof Inet4Address;
                    v6 |= address instanceof Inet6Address;
                }
            }
        } catch (Exception e) {
            return 0;
        }
        return (v4 ? 1 : 0) | (v6 ? 2 : 0);
    }

    /** The listener gets each push of the key's type whose inner message has the key's type. */
    public void registerMessageListener(PushKey key, PushReceiveListener listener) {
        PushRecvDataManager.getInstance().addListener(new AbsPushRcvDataListener() {
            @Override
            public int getMsgTypeValue() {
                return key.msgType;
            }

            @Override
            public int getPushMessageTypeValue() {
                return key.pushMessageType;
            }

            @Override
            public void onReceiveData(byte[] data) {
                try {
                    BinaryMsg msg = new Wire().parseFrom(data, BinaryMsg.class);
                    listener.onReceive(new PushMsgResponse(new PushMsg(msg.payload)));
                } catch (IOException e) {
                    listener.onReceive(new PushResponse());
                }
            }
        });
    }
}
