/*
 * Passes Glide's CustomTarget callbacks on to an optional TargetWrapper. Each event runs the base
 * class handling first where there is one, then reaches the wrapper. A null wrapper leaves only
 * the base handling.
 */
package app.config4

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import imageloader.TargetWrapper

/**
 * width and height go straight to CustomTarget as the size Glide is asked to load.
 */
class CustomTargetAdapter<T>(val targetWrapper: TargetWrapper<T>?, width: Int, height: Int) :
        CustomTarget<T>(width, height) {

    override fun onDestroy() {
        super.onDestroy()
        targetWrapper?.onDestroy()
    }

    /**
     * Has no super call, since CustomTarget leaves onLoadCleared abstract.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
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
     * The transition is dropped; the wrapper receives only the resource.
     */
    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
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
