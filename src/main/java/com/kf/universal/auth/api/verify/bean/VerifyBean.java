package com.kf.universal.auth.api.verify.bean;

import java.util.List;

/**
 * The verify server's answer: the channels through which a user can prove who they are.
 */
public class VerifyBean {

    public List<ChannelBean> channels;

    public static class ChannelBean {
        public int channelID;
        public String channelName;
        public String icon;
    }
}
