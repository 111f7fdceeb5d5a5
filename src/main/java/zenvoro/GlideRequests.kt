/*
 * Collects the hosts a load can be tied to (context, activity, fragment activity, support
 * fragment, platform fragment and view) through chainable setters, then passes all six to each new
 * GlideRequest it builds. onStart and onStop hand this object to ZenvoRo. clear drops every stored
 * host.
 */
package zenvoro

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.io.File

class GlideRequests {
    var context: Context? = null
        private set
    var activity: Activity? = null
        private set
    var fragmentActivity: FragmentActivity? = null
        private set
    var fragment: Fragment? = null
        private set
    /**
     * Readable from outside only through getXFragment, because its setter is withSupportFragment
     * rather than a property setter.
     */
    private var xFragment: androidx.fragment.app.Fragment? = null
    var view: View? = null
        private set

    fun getXFragment(): androidx.fragment.app.Fragment? {
        return xFragment
    }

    fun onStart() {
        // Passes this whole object, so ZenvoRo receives every host currently set.
        ZenvoRo.resume(this)
    }

    fun onStop() {
        ZenvoRo.pause(this)
    }

    /**
     * Each with* call overwrites only its own field and returns this, so calls chain and hosts set
     * earlier are kept.
     */
    fun withContext(context: Context): GlideRequests {
        this.context = context
        return this
    }

    fun withActivity(activity: Activity): GlideRequests {
        this.activity = activity
        return this
    }

    fun withFragmentActivity(activity: FragmentActivity): GlideRequests {
        this.fragmentActivity = activity
        return this
    }

    fun withSupportFragment(xFragment: androidx.fragment.app.Fragment): GlideRequests {
        this.xFragment = xFragment
        return this
    }

    fun withFragment(fragment: Fragment): GlideRequests {
        this.fragment = fragment
        return this
    }

    fun withView(view: View): GlideRequests {
        this.view = view
        return this
    }

    fun asBitmap(): GlideRequest<Bitmap> {
        // The hosts are passed as they stand now; later with* or clear calls reassign only these
        // fields, not the values already handed to the request.
        val glideRequest =
            GlideRequest<Bitmap>(context, activity, fragmentActivity, xFragment, fragment, view)
        glideRequest.applyBitmap()
        return glideRequest
    }


    fun asDrawable(): GlideRequest<Drawable> {
        val glideRequest =
            GlideRequest<Drawable>(context, activity, fragmentActivity, xFragment, fragment, view)
        glideRequest.applyDrawable()
        return glideRequest
    }

    fun asGif(): GlideRequest<Drawable> {
        // Typed as Drawable like asDrawable; only applyGif differs.
        val glideRequest =
            GlideRequest<Drawable>(context, activity, fragmentActivity, xFragment, fragment, view)
        glideRequest.applyGif()
        return glideRequest
    }

    fun asFile(): GlideRequest<File> {
        val glideRequest =
            GlideRequest<File>(context, activity, fragmentActivity, xFragment, fragment, view)
        glideRequest.applyFile()
        return glideRequest
    }

    /**
     * loading from url  as [Drawable]
     */
    fun load(url: String?): GlideRequest<Drawable> {
        val glideRequest =
            GlideRequest<Drawable>(context, activity, fragmentActivity, xFragment, fragment, view)
        // The url, even when null, is given before the Drawable type is applied.
        glideRequest.load(url)
        glideRequest.applyDrawable()
        return glideRequest
    }

    fun clear() {
        // Afterwards, any request built gets null for every host until with* is called again.
        this.context = null
        this.activity = null
        this.fragmentActivity = null
        this.xFragment = null
        this.fragment = null
        this.view = null
    }
}
