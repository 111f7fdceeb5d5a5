/*
 * Android helpers written as extension members, so callers can use them only inside the scope of
 * an ExtFunctionUtil instance, for example with(ExtFunctionUtil()) { ... }. They convert dp to px,
 * parse colour strings with a fallback, and fetch ViewModels from a ViewModelProvider and then run
 * a setup block on them. They also read resources and inflate layouts through appContext. Both
 * inflate helpers share one inflater in the companion, which is built from appContext on first
 * use, so appContext must be ready before the first inflate call.
 */
package com.didi.sdk.tools.utils.ktx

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
    fun Number.dipToPx(): Int {
        val value = this.toFloat()
        // Uses the system display metrics and truncates the result: at density 1.5, 3.dipToPx()
        // gives 4.5, which becomes 4.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics).toInt()
    }

    companion object {
        /**
         * lazy creates the inflater once, on first access, and reuses it for every later inflate.
         */
        @JvmStatic
        private val layoutInflater by lazy { LayoutInflater.from(appContext) }
    }

    /**
     * When attachToParent is true, inflate returns the parent itself rather than the inflated
     * root, so T must match the receiver's type. The cast is unchecked, so a wrong T fails only
     * where the result is used.
     */
    fun <T : View> ViewGroup.inflate2(@LayoutRes layout: Int, attachToParent: Boolean = false): T =
        layoutInflater.inflate(layout, this, attachToParent) as T

    //颜色解析
    @ColorInt
    fun String?.parseColor(@ColorInt default: Int = 0) =
        if (this == null) default else kotlin.runCatching { Color.parseColor(this) }
            .getOrDefault(default)

    /**
     * 通用获取到ViewModel
     * @param T 泛型ViewModel类型
     * @param owner ViewModelStoreOwner，一般Activity和Fragment直接引用使用
     * @param configLiveData 针对ViewModel内LiveData订阅和变化经行回调监听
     */
    inline fun <reified T : ViewModel> getViewModel(
        owner: ViewModelStoreOwner,
        configLiveData: (T.() -> Unit) = {}
    ): T = ViewModelProvider(owner)[T::class.java].apply(configLiveData)

    /**
     * 获取自己的[ViewModel]对象
     * @param T 泛型ViewModel类型
     * @param configLiveData 针对ViewModel内LiveData订阅和变化经行回调监听
     * @receiver ViewModelStoreOwner，一般Activity和Fragment直接引用使用
     */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(
        configLiveData: (T.() -> Unit) = {}
    ): T = ViewModelProvider(this).get(T::class.java).apply(configLiveData)

    // region Resources
    /**
     * 获取指定ID在xml文件中设置的尺寸大小
     * @receiver 资源ID
     */
    fun Int.getDimensionPixelSize(): Int = appContext.resources.getDimensionPixelSize(this)

    /**
     * 通过ID加载xml视图树并生成View
     * @receiver 资源ID
     * @param parent view可选跟节点
     * @param attachToParent 可选是否依附到parent
     */
    fun Int.inflateView(parent: ViewGroup? = null, attachToParent: Boolean = false) =
        layoutInflater.inflate(this, parent, attachToParent)

    /**
     * 获取指定ID的图片资源设置到Drawable对象中
     * @receiver 资源ID
     */
    fun Int.getDrawable3(): Drawable = appContext.resources.getDrawable(this)

    /**
     * 获取指定ID的string资源
     * @receiver 资源ID
     */
    fun Int.getString3(): String = if (this <= 0) "" else appContext.getString(this)

    /**
     * 获取指定ID的color资源
     * @receiver 资源ID
     */
    @ColorInt
    fun Int.getColor3(): Int = if (this <= 0) 0 else appContext.resources.getColor(this)

    /**
     * 获取指定ID的string资源，并格式化
     * @receiver 资源ID
     * @param params 格式化参数
     */
    fun Int.getFormattedString(vararg params: Any?): String =
        if (this <= 0) "" else appContext.resources.getString(this, *params)
    // endregion
}
