/*
 * Forwards each SimpleTarget callback to an optional TargetWrapper, after the base class handles
 * it. With a null wrapper, only the base handling runs.
 */
package app.config4

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import imageloader.TargetWrapper

/**
 * No size is given, so SimpleTarget's no-argument constructor asks Glide for the resource's
 * original size.
 */
class SimpleTargetAdapter<Z>(val targetWrapper: TargetWrapper<Z>?) : SimpleTarget<Z>() {

    override fun onDestroy() {
        super.onDestroy()
        targetWrapper?.onDestroy()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
        targetWrapper?.onLoadCleared(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        targetWrapper?.onLoadFailed(errorDrawable)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        targetWrapper?.onLoadStarted(placeholder)
    }

    /**
     * There is no base call here, and the transition is not passed on.
     */
    override fun onResourceReady(resource: Z, transition: Transition<in Z>?) {
        targetWrapper?.onResourceReady(resource)
    }

    override fun onStart() {
        super.onStart()
        targetWrapper?.onStart()
    }

    override fun onStop() {
        super.onStop()
        targetWrapper?.onStop()
    }
}
