/*
 * Plays a voice message from a url, taking the bytes from AudioCacheManager when they are cached
 * and otherwise downloading them with AudioUrlHelper. Every public play method passes its
 * arguments to playWithCache. The bytes are first offered to the PlayVoiceListener through
 * onVoiceReady, and they go to the AudioDownloadCallback only when that call does not return true.
 * A per-url status in the cache manager marks a download in flight, so repeated plays of that url
 * are ignored until the request succeeds or fails.
 */
package com.didi.sdk.foundation.msg_audio_player

import annotation.LogMethod
import com.didi.sdk.business.api.PlayPriority
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil

class AudioPlayer {

    /**
     * Fallback receiver for bytes that the PlayVoiceListener did not take. When it is null, such
     * bytes reach no one.
     */
    var listener: AudioDownloadCallback? = null
    private var mPlayVoiceListener: PlayVoiceListener? = null

    constructor(listener: AudioDownloadCallback?) {
        this.listener = listener
    }

    constructor() {
    }

    @LogMethod
    fun playWithExtInfo(msgId: String?, voiceUrl: String?, @PlayPriority.Priority priority: Int, extInfo: String?) {
        playWithCache(msgId, voiceUrl, priority, extInfo, true)
    }

    @LogMethod
    fun playByUrl(voiceUrl: String?) {
        playWithCache(null, voiceUrl, 3, null, true)
    }

    @LogMethod
    fun play(msgId: String?, voiceUrl: String?) {
        playWithCache(msgId, voiceUrl, 3, null, true)
    }

    @LogMethod
    fun playWithPriority(msgId: String?, voiceUrl: String?, @PlayPriority.Priority priority: Int) {
        playWithCache(msgId, voiceUrl,priority, null, true)
    }

    fun setPlayVoiceListener(playVoiceListener: PlayVoiceListener) {
        this.mPlayVoiceListener = playVoiceListener
    }

    @LogMethod
    fun playWithCache(msgId: String? = null, voiceUrl: String?, @PlayPriority.Priority priority: Int = 3, extInfo: String? = null, isMemoryCache: Boolean = true) {
        if (TextUtil.isEmpty(voiceUrl)) {
            mPlayVoiceListener?.onVoiceError()
            return
        }
        // A status on the url means a download is already running. The second request returns
        // without notifying any listener.
        if (AudioCacheManager.getInstance().containsStatus(voiceUrl)) {
            return
        }
        if (AudioCacheManager.getInstance().hasCache(voiceUrl)) {
            val status =
                mPlayVoiceListener?.onVoiceReady(
                    voiceUrl, msgId,
                    AudioCacheManager.getInstance().getCachedData(voiceUrl), priority, extInfo)
            // The result is null when no PlayVoiceListener is set, so the AudioDownloadCallback
            // still gets the data. Only an explicit true stops the fallback.
            if (status == true) {
                return
            }
            listener?.onAudioCached(
                voiceUrl,
                msgId,
                AudioCacheManager.getInstance().getCachedData(voiceUrl),
                priority,
                extInfo)
        } else {
            // Mark the url as downloading before the request starts
            AudioCacheManager.getInstance().setStatus(voiceUrl, 1)
            val callback: NetRequestCallback<ByteArray?> = object : NetRequestCallback<ByteArray?> {
                override fun onReceiveResponse(key: String?, response: ByteArray?) {
                    // The data is stored before the status is cleared. Once the status is gone, a
                    // new play of this url finds hasCache true and does not start a second
                    // download.
                    AudioCacheManager.getInstance().storeData(key, response, isMemoryCache)
                    AudioCacheManager.getInstance().removeStatus(key)
                    if (!AudioCacheManager.getInstance().isReady(key)) {
                        // The same true-or-fallback rule applies as on the cached path.
                        var status = mPlayVoiceListener?.onVoiceReady(key, msgId, response, priority, extInfo)
                        if (status != true) {
                            listener?.onAudioDownloaded(key, msgId, response, priority, extInfo)
                        }
                    }
                    AudioCacheManager.getInstance().removeStatus(key)
                }

                // The status set before the request is cleared here, so a later play of this
                // url can fetch it again.
                override fun onReceiveError(key: String?, response: BaseNetResponse) {
                    AudioCacheManager.getInstance().removeStatus(voiceUrl)
                    mPlayVoiceListener?.onVoiceError()
                }
            }
            val helper = AudioUrlHelper()
            helper.fetchRemoteAudio(callback, voiceUrl!!)
        }
    }
}
