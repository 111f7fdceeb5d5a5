package com.didi.sdk.business.api;

/** Plays an announcement fetched from a URL. */
public interface AnnounceService {
    void playAnnounce(String pickUrl, @PlayPriority.Priority int priority, String templateId, String campaignId);
}
