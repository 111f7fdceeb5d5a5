/*
 * Callback for audio that was either served from cache or just downloaded; both methods carry the
 * source text, file path, bytes, priority and extra info.
 */
package com.didi.sdk.foundation.msg_audio_player;

import com.didi.sdk.business.api.PlayPriority;

public interface AudioDownloadCallback {
    void onAudioDownloaded(String text, String filePath, byte[] data, @PlayPriority.Priority int priority, String extraInfo);

    void onAudioCached(String text, String filePath, byte[] data, @PlayPriority.Priority int priority, String extraInfo);
}
