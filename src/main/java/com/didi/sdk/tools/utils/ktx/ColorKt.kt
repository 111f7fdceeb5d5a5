package com.didi.sdk.tools.utils.ktx

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * 将 Context 中以 ColorRes 表示的颜色值转换为 hex 类型的值
 *
 * @param context 需要读取资源的 context 对象
 * @return 转换结果，返回当前颜色值的 hex 表现方式，失败时返回空字符串
 */
fun Int.resColorToHex(context: Context) =
    runCatching { ContextCompat.getColor(context, this).argbToHex() }.getOrNull() ?: ""

/**
 * 将 argb 的 Int 类型的颜色值转换为 hex 类型的颜色值
 *
 * @return 转换结果，返回当前颜色值的 hex 表现方式，失败时返回空字符串
 */
fun Int.argbToHex() =
    runCatching {
        // Emits alpha first as #AARRGGBB, so 0x80FF0000 becomes "#80FF0000".
        String.format("#%02X%02X%02X%02X", Color.alpha(this), Color.red(this), Color.green(this), Color.blue(this))
            .uppercase(Locale.getDefault())
    }.getOrNull() ?: ""
