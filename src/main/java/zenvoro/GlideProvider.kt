package zenvoro

import android.widget.ImageView
import app.annotation.AliasInfo
import app.config4.SimpleTargetAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException
import imageloader.ImageLoader
import provider.BaseProvider
import target.TargetWrapper

/** ZenvoRo's image loads, done by Glide on the lifecycle of the request's view, fragment or context. */
@AliasInfo(BaseProvider::class)
class GlideProvider : BaseProvider {

    private fun manager(b: GlideRequest<*>): RequestManager? = when {
        b.view != null -> ImageLoader.getRequestManager(b.view)
        b.xFragment != null -> ImageLoader.getRequestManager(b.xFragment)
        b.fragment != null -> b.fragment.activity?.let { ImageLoader.getRequestManager(it) }
        b.fragmentActivity != null -> ImageLoader.getRequestManager(b.fragmentActivity)
        b.activity != null -> ImageLoader.getRequestManager(b.activity)
        b.context != null -> ImageLoader.getRequestManager(b.context)
        else -> null
    }

    private fun manager(b: GlideRequests): RequestManager? =
        manager(GlideRequest<Any>(b.context, b.activity, b.fragmentActivity, b.getXFragment(), b.fragment, b.view))

    @Suppress("UNCHECKED_CAST")
    private fun <R> build(b: GlideRequest<R>): RequestBuilder<R>? {
        val manager = manager(b) ?: return null
        val builder = when (b.type) {
            GlideRequest.TYPE_BITMAP -> manager.asBitmap().load(b.model)
            GlideRequest.TYPE_GIF -> manager.asGif().load(b.model)
            GlideRequest.TYPE_FILE -> manager.asFile().load(b.model)
            else -> ImageLoader.buildRequest(manager, b.model ?: "")
        } as RequestBuilder<R>
        val listener = b.listener ?: return builder
        return builder.listener(object : RequestListener<R> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean) =
                listener.onLoadFailed(GlideWrapperException(e?.message, e), model, isFirstResource)

            override fun onResourceReady(resource: R & Any, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean) =
                listener.onResourceReady(resource, model, isFirstResource)
        })
    }

    override fun <R> loadInto(builder: GlideRequest<R>, imageView: ImageView) {
        build(builder)?.into(imageView)
    }

    override fun <R> loadIntoTarget(builder: GlideRequest<R>, targetWrapper: TargetWrapper<R>) {
        build(builder)?.into(SimpleTargetAdapter(targetWrapper))
    }

    override fun <R> clear(builder: GlideRequest<R>) {
        val view = builder.view ?: return
        manager(builder)?.clear(view)
    }

    override fun resume(builder: GlideRequests) {
        manager(builder)?.resumeRequests()
    }

    override fun pause(builder: GlideRequests) {
        manager(builder)?.pauseRequests()
    }
}
