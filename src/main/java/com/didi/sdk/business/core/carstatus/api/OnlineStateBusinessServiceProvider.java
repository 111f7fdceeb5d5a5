package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The driver's online state (taking orders or not) and the changes between: starting off goes
 * online, ending off goes offline, each asked of the driver server.
 */
public interface OnlineStateBusinessServiceProvider {

    /** Told as going online or offline starts and ends; triggeredBySetOnline is false for a refresh. */
    interface OnlineStateListener2 {
        void onStartOn(boolean triggeredBySetOnline);

        void onEndOn(boolean triggeredBySetOnline);

        void onStartOff(boolean triggeredBySetOnline, Bundle extras);

        void onEndOff(boolean triggeredBySetOnline, Bundle extras);
    }

    /** The server's answer to the online-state query. */
    class GetOnlineStatusResponse extends BaseNetResponse {
        public Data data;

        public static class Data {
            /** 1: the driver must go offline. */
            public Integer needOffline;
            /** 1: online. */
            public int isOnline;
            /** Whether the driver agreed to in-trip recording (the record protocol flag). */
            public int isRecordPermission;
        }
    }

    /** The server's answer to going online or offline; data says why it was stopped, if it was. */
    class SetOnlineStatusResponse extends BaseNetResponse {
        public SetOnlineStatusData data;

        /** An old-style stop: a message with two buttons, each opening its url. */
        public static class SetOnlineStatusData {
            public String title;
            public String content;
            public String left_text;
            public String right_text;
            public String left_url;
            public String right_url;
            public InterceptData intercept;
        }

        /** A system stop: its buttons; style 2 is an alert with a confirm and a cancel button. */
        public static class InterceptData {
            public int type;
            public int style;
            @SerializedName("scheme_type")
            public int schemeType;
            public String title;
            public String content;
            public List<Button> buttons;
        }

        public static class Button {
            public String text;
            public String url;
            @SerializedName("click_event")
            public String clickEvent;
        }
    }

    /** How going offline was asked for. */
    final class EndOffParams {
        public final int source;

        private EndOffParams(int source) {
            this.source = source;
        }

        public static EndOffParams create() {
            return new EndOffParams(0);
        }
    }
}
