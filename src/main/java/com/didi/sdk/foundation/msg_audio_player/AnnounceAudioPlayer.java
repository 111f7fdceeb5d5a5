/*
 * Plays an announcement by passing the template id, audio URL, priority and campaign id to a new
 * AudioPlayer, whose download callback sends any audio it gets to an AudioWriter.
 */
package com.didi.sdk.foundation.msg_audio_player;

import androidx.annotation.NonNull;

import app.annotation.AliasInfo;
import com.didi.sdk.business.api.AnnounceService;
import com.didi.sdk.business.api.PlayPriority;

@AliasInfo(AnnounceService.class)
public class AnnounceAudioPlayer implements AnnounceService {

    @Override
    public void playAnnounce(@NonNull String pickUrl, @PlayPriority.Priority int priority, String templateId, String campaignId) {
        // Each call builds its own player and callback, and both callback paths, cached or freshly
        // downloaded, write in the same way, so the writer cannot tell which source supplied the
        // bytes.
        AudioPlayer voicePlayer = new AudioPlayer(new AudioDownloadCallback() {
            @Override
            public void onAudioCached(String text, String name, byte[] data, @PlayPriority.Priority int priority, String extraInfo) {
                AudioWriter writer = new AudioWriter();
                writer.writeAudio(data, name, text, priority, extraInfo);
            }

            @Override
            public void onAudioDownloaded(String text, String name, byte[] data, @PlayPriority.Priority int priority, String extraInfo) {
                AudioWriter writer = new AudioWriter();
                writer.writeAudio(data, name, text, priority, extraInfo);
            }
        });
        voicePlayer.playWithExtInfo(templateId, pickUrl, priority, campaignId);
    }
}
