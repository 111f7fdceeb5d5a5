/*
 * Gives the audio-message player static access to a text-to-speech service and a request
 * environment. The environment and the play methods use instances fetched lazily on first use and
 * then kept. @JvmStatic lets Java callers call these methods on the class directly.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.PlayPriority
import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.api.TtsService

class SpiDepsApi {
    companion object {
        private val ttsService: TtsService by lazy { TtsService.getInstance() }
        private val reqEnv: RequestEnv by lazy { RequestEnv.getInstance() }

        @JvmStatic
        fun getEnvValue(): String? {
            return reqEnv.getBaseUrl()
        }

        @JvmStatic
        fun cancelTask(taskId: Int) {
            // Fetches the service instance on every call instead of using the cached field.
            return TtsService.getInstance().cancelTask(taskId)
        }

        @JvmStatic
        fun playVoice(voiceData: ByteArray, @PlayPriority.Priority priority: Int,
                 listener: PlayPriority.Listener5, msgId: String, extInfo: String?): Int {
            return ttsService.play(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun playVoiceDirect(voiceData: ByteArray, @PlayPriority.Priority priority: Int,
                           listener: PlayPriority.Listener5, msgId: String, extInfo: String?): Int {
            // Forwards exactly the same arguments to the same play call as playVoice.
            return ttsService.play(voiceData, priority, listener, msgId, extInfo)
        }
    }
}
