/*
 * Picks a Glide RequestManager for a Context, Fragment or View, returning null when the host
 * cannot be used. It then builds a Drawable request from a resource of any supported type. Callers
 * first get a manager, then pass it to buildRequest together with the resource. The companion
 * holds no state.
 */
package imageloader

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

import com.didi.sdk.tools.utils.ActivityUtils

import java.io.File

class ImageLoader {
    companion object RequestHelper {
        /**
         * 根据context获取glide.RequestManager
         * @param context 上下文
         */
        internal fun getRequestManager(context: Context): RequestManager? {
            val manager: RequestManager?
            val realContext =
                unwrapActivity(
                    context
                )
            // Smart casts make each branch call a different Glide.with overload: FragmentActivity,
            // then Activity, then plain Context. A null from unwrapActivity means an invalid
            // Activity, so no manager is returned.
            manager = if (realContext != null) {
                if (realContext is FragmentActivity) {
                    Glide.with(realContext)
                } else if (realContext is Activity) {
                    Glide.with(realContext)
                } else {
                    Glide.with(realContext)
                }
            } else {
                null
            }
            return manager
        }


        /**
         * 根据加载的资源类型不同获取不同的RequestBuilder
         */
        internal fun buildRequest(
            requestManager: RequestManager,
            res: Any
        ): RequestBuilder<Drawable> {
            // 根据res类型构造request
            val request: RequestBuilder<Drawable> = if (res is String) {
                // Each cast picks the matching typed load overload. Types not listed fall through
                // to load(Any).
                requestManager.load(res as String?)
            } else if (res is Int) {
                requestManager.load(res as Int?)
            } else if (res is File) {
                requestManager.load(res as File?)
            } else if (res is Uri) {
                requestManager.load(res as Uri?)
            } else if (res is ByteArray) {
                requestManager.load(res as ByteArray?)
            } else if (res is Bitmap) {
                requestManager.load(res as Bitmap?)
            } else if (res is Drawable) {
                requestManager.load(res as Drawable?)
            } else {
                requestManager.load(res)
            }
            return request
        }


        internal fun getRequestManager(fragment: Fragment): RequestManager? {
            // Returns null while the fragment is being removed or is not yet added, so requests
            // are only bound to an attached fragment.
            return if (!fragment.isRemoving) {
                if (fragment.isAdded) Glide.with(fragment) else null
            } else null
        }


        internal fun getRequestManager(view: View): RequestManager? {
            // A view not attached to a window gets null instead of a manager.
            return if (view.isAttachedToWindow) Glide.with(view) else null
        }

        /**
         * 取出可用的上下文，Activity不可用时返回null
         * @param context 上下文context
         */
        private fun unwrapActivity(context: Context): Context? {
            // A valid Activity is returned as is. An invalid one becomes null.
            var tempContext: Context? = context
            if (tempContext is Activity) {
                if (ActivityUtils.isActivityInvalid(
                        tempContext
                    )
                ) {
                    tempContext = null
                }
            } else if (tempContext is ContextWrapper) {
                // Only one wrapper layer is checked. For example, a wrapper around a wrapper
                // around an Activity is returned unchanged, and so is a wrapper around a
                // non-Activity context.
                if (tempContext.baseContext is Activity) {
                    if (ActivityUtils.isActivityInvalid(
                            tempContext.baseContext as? Activity
                        )
                    ) {
                        tempContext = null
                    } else {
                        // Returning the base Activity lets getRequestManager use an Activity
                        // overload instead of the plain Context one.
                        tempContext = (tempContext as ContextWrapper).baseContext
                    }
                }
            }
            return tempContext
        }
    }
}
