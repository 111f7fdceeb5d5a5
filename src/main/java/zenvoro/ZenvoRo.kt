/*
 * Serves as a singleton entry point that gives out a new GlideRequests builder from a view,
 * fragment, activity or context, and passes load, clear, pause and resume calls to one
 * BaseProvider. The provider is chosen when the object is first initialized, from what
 * ServiceLocator returns. Every forwarding call reads sBaseProvider, so a provider must have been
 * found by then.
 */
package zenvoro

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import marker.ExportMarker
import provider.BaseProvider
import locator.ServiceLocator
import target.TargetWrapper

object ZenvoRo {

    /**
     * Only loadProvider assigns this. If no provider is found, it stays unset and any forwarding
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var sBaseProvider: BaseProvider

    /**
     * Runs on first access to the object, so the provider is resolved before any method here runs.
     */
    init {
        loadProvider()
    }

    /**
     * Each call creates a fresh GlideRequests; none is cached or shared.
     */
    @JvmStatic
    @ExportMarker
    fun withView(view: View): GlideRequests = GlideRequests().withView(view)

    @JvmStatic
    @ExportMarker
    fun withFragment(fragment: Fragment): GlideRequests = GlideRequests().withFragment(fragment)

    @JvmStatic
    @ExportMarker
    fun withSupportFragment(xFragment: androidx.fragment.app.Fragment): GlideRequests = GlideRequests().withSupportFragment(xFragment)

    @JvmStatic
    @ExportMarker
    fun withFragmentActivity(activity: FragmentActivity): GlideRequests = GlideRequests().withFragmentActivity(activity)

    @JvmStatic
    @ExportMarker
    fun withActivity(activity: Activity): GlideRequests = GlideRequests().withActivity(activity)

    @JvmStatic
    @ExportMarker
    fun withContext(context: Context): GlideRequests = GlideRequests().withContext(context)

    fun <R> loadInto(builder: GlideRequest<R>, imageView: ImageView) =
            sBaseProvider.loadInto(builder, imageView)

    /**
     * An empty list leaves sBaseProvider unchanged.
     */
    fun loadProvider() {
        val providerList = ServiceLocator.load(BaseProvider::class.java)
        // 有多个实现时，最后一个生效
        for (provider in providerList) {
            sBaseProvider = provider
        }
    }

    fun <R> clear(builder: GlideRequest<R>) =
            sBaseProvider.clear(builder)

    fun resume(builder: GlideRequests) =
            sBaseProvider.resume(builder)

    fun pause(builder: GlideRequests) =
            sBaseProvider.pause(builder)

    fun <R> loadIntoTarget(builder: GlideRequest<R>, targetWrapper: TargetWrapper<R>) =
            sBaseProvider.loadIntoTarget(builder, targetWrapper)


}
