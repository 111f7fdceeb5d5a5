package imageloader

import android.graphics.drawable.Drawable

/** Hears one image load's steps, as a Glide target does; each step does nothing unless overridden. */
abstract class TargetWrapper<T> {
    open fun onLoadStarted(placeholder: Drawable?) {}
    open fun onLoadFailed(errorDrawable: Drawable?) {}
    open fun onLoadCleared(placeholder: Drawable?) {}
    abstract fun onResourceReady(resource: T)
    open fun onStart() {}
    open fun onStop() {}
    open fun onDestroy() {}
}
