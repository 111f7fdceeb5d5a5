package zenvoro

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

/**监听器，用于监听请求是否成功*/
interface StatusListener<R> {

    /**请求失败时回调*/
    fun onLoadFailed(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean): Boolean

    /**资源加载完成时回调*/
    fun onResourceReady(resource: R?, model: Any?, isFirstResource: Boolean): Boolean
}
