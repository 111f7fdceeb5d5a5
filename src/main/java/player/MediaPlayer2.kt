/*
 * Declares the operations a media player must offer: setting a source with optional headers,
 * preparing it, controlling playback (start, pause, stop, seek, speed, looping, volume), resetting
 * and releasing it, and querying position, duration, buffering, network speed and playback state.
 * Positions and durations are Long values, while volume and buffer percentage are Int.
 */
package player

interface MediaPlayer2 {
	fun getBufferPercentage():Int
	fun getCurrentPosition():Long
	fun getDuration():Long
	fun getMaxVolume():Int
	fun getTcpSpeed():Long
	fun getVolume():Int
	fun isPlaying():Boolean
	fun isBuffering():Boolean
	fun isPrepared():Boolean
	fun prepareAsync()
	fun setPosition(position:Long)
	fun isLooping():Boolean
	fun isMuted():Boolean
	fun setDataSource(url:String?,headers:Map<String,String>?)
	fun isSeekable():Boolean
	fun isReleased():Boolean
	fun isStarted():Boolean
	fun isStopped():Boolean
	fun isPaused():Boolean
	fun reset()
	fun hasVideo():Boolean
	fun canPause():Boolean
	fun canSeek():Boolean
	fun stop()
	fun prepare()
	fun isLive():Boolean
	fun adjustSpeed(speed:Float):Float
	fun setVolume(volume:Int)
	fun setLooping(continueFromLastPosition:Boolean)
	fun pause()
	fun release()
	fun setSpeed(speed:Float)
	fun start()
	fun seekTo(pos:Long)
}
