package app.view2

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Sets the drawable [resId] as this view's background; when [rounded] and the drawable is a shape,
 * its corners get a radius of [radiusDp] dp (on a copy, so other users of the drawable keep theirs).
 */
fun View.setBackgroundSimple(resId: Int, rounded: Boolean, radiusDp: Int) {
    val drawable = ContextCompat.getDrawable(context, resId)?.mutate()
    if (rounded && drawable is GradientDrawable) {
        drawable.cornerRadius = radiusDp * resources.displayMetrics.density
    }
    background = drawable
}
