package provider

import android.widget.ImageView
import target.TargetWrapper
import zenvoro.GlideRequest
import zenvoro.GlideRequests

/** Does ZenvoRo's image loads: registered under META-INF/services, the last one found is used. */
interface BaseProvider {
    fun <R> loadInto(builder: GlideRequest<R>, imageView: ImageView)
    fun <R> clear(builder: GlideRequest<R>)
    fun resume(builder: GlideRequests)
    fun pause(builder: GlideRequests)
    fun <R> loadIntoTarget(builder: GlideRequest<R>, targetWrapper: TargetWrapper<R>)
}
