/*
 * Extension helpers that turn dp values, layout ids, color strings and resource ids into Android
 * values. They all resolve through the PayTools application context and one shared lazily created
 * LayoutInflater. The extensions are members of ExtFunctionUtil, so an instance must be in scope
 * to call them.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {
    companion object {
        /**
         * Created on the first inflation, so PayTools.appContext must be set before then.
         */
        @JvmStatic
        private val layoutInflater
                by lazy { LayoutInflater.from(PayTools.appContext) }
    }

    fun Number.dpToPx(): Int {
        // Uses system display metrics, and toInt truncates: 1.5 dp at density 3 gives 4.5, then 4.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            toFloat(),
            Resources.getSystem().displayMetrics,
        ).toInt()
    }

    fun <T : View> ViewGroup.inflateView(
        @LayoutRes layout: Int, attachToParent: Boolean = false
    ): T {
        // When attachToParent is true, inflate returns the parent itself, so T must fit the
        // parent's type.
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    @ColorInt
    fun String?.parseColor(@ColorInt default: Int = 0): Int {
        this ?: return default
        // Any string Color.parseColor throws on, such as "#12", yields default.
        return runCatching {
            Color.parseColor(this)
        }.getOrDefault(default)
    }

    inline fun <reified T: ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T{
        return ViewModelProvider(this).get(T::class.java).apply(configLiveData)
    }

    inline fun <reified T: ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T{
        return ViewModelProvider(owner).get(T::class.java).apply(configLiveData)
    }

    fun Int.inflateLayout(parent: ViewGroup? = null, attachToParent: Boolean = false): View?{
        return layoutInflater.inflate(this, parent, attachToParent)
    }

    fun Int.getDimenPixelSize(): Int{
        return PayTools.appContext.resources.getDimensionPixelSize(this)
    }

    fun Int.getDrawable2(): Drawable{
        return PayTools.appContext.resources.getDrawable(this)
    }

    fun Int.getString2(): String{
        // A zero or negative id returns an empty string without a resource lookup.
        if(this <= 0) return ""
        return PayTools.appContext.getString(this)
    }

    @ColorInt
    fun Int.getColor2(): Int{
        // A zero or negative id returns 0, the same value as transparent.
        if(this <= 0) return 0
        return PayTools.appContext.resources.getColor(this)
    }

    fun Int.getFormattedString(vararg params: Any?): String{
        if(this <= 0) return ""
        return PayTools.appContext.resources.getString(this, *params)
    }
}
