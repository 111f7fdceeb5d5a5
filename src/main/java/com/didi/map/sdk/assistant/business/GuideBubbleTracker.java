package com.didi.map.sdk.assistant.business;

/** Tracks the voice assistant's guide bubble: where it was shown or clicked, for whom, with which text. */
public class GuideBubbleTracker {
    public static void trackShow(double lat, double lng, String userId, String guideText) {
        track("map_voiceassist_guide_bubble_sw", lat, lng, userId, guideText);
    }

    public static void trackClick(double lat, double lng, String userId, String guideText) {
        track("map_voiceassist_guide_bubble_ck", lat, lng, userId, guideText);
    }

    private static void track(String event, double lat, double lng, String userId, String guideText) {
        EventTracker.create(event).put("lat", lat).put("lng", lng).put("uid", userId).put("text", guideText).track();
    }
}
