package zenvoro

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import target.TargetWrapper

/** One image load: whose lifecycle it follows, what it loads and as which type, handed to ZenvoRo. */
class GlideRequest<R>(
    val context: Context?,
    val activity: Activity?,
    val fragmentActivity: FragmentActivity?,
    val xFragment: androidx.fragment.app.Fragment?,
    val fragment: Fragment?,
    val view: View?
) {
    var type = TYPE_DRAWABLE
        private set
    var model: Any? = null
        private set
    var listener: StatusListener<R>? = null
        private set

    fun applyBitmap() { type = TYPE_BITMAP }
    fun applyDrawable() { type = TYPE_DRAWABLE }
    fun applyGif() { type = TYPE_GIF }
    fun applyFile() { type = TYPE_FILE }

    fun load(model: Any?): GlideRequest<R> = apply { this.model = model }

    fun listener(listener: StatusListener<R>?): GlideRequest<R> = apply { this.listener = listener }

    fun into(imageView: ImageView) = ZenvoRo.loadInto(this, imageView)

    fun into(target: TargetWrapper<R>) = ZenvoRo.loadIntoTarget(this, target)

    companion object {
        const val TYPE_DRAWABLE = 0
        const val TYPE_BITMAP = 1
        const val TYPE_GIF = 2
        const val TYPE_FILE = 3
    }
}
