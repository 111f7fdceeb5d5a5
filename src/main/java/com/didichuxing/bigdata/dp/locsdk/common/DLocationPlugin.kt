/*
 * Defines the contract for location plugins: each lifecycle call and listener call defaults to
 * only logging the alias read from the implementing class's AliasInfo annotation, so an
 * implementer overrides just what it needs. The companion holds the alias strings and resolves a
 * plugin by alias through ServiceLocator, falling back to ALIAS_DEFAULT when the first lookup
 * yields null. No call order is enforced by these defaults.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import locator.ServiceLocator
import app.annotation.AliasInfo

/**
 * 定位插件
 *
 * Plugin控制Listener，但是Plugin没有定位结果的输出
 */
@Keep
interface DLocationPlugin {

    /**
     * 实现类上声明的服务注解
     */
    val serviceProvider: AliasInfo?
        get() = javaClass.getAnnotation(AliasInfo::class.java)

    /**
     * 重新启动
     */
    @Keep
    fun reStart() {
        // serviceProvider is null for a class without AliasInfo, and the template then writes the
        // text null in place of the alias.
        LogHelper.log("${serviceProvider?.alias} reStart")
    }

    /**
     * 启动
     */
    @Keep
    fun start() {
        LogHelper.log("${serviceProvider?.alias} start")
    }

    /**
     * 停止
     */
    @Keep
    fun stop() {
        LogHelper.log("${serviceProvider?.alias} stop")
    }

    /**
     * 销毁
     */
    @Keep
    fun destroy() {
        LogHelper.log("${serviceProvider?.alias} destroy")
    }

    /**
     * 设置监听
     */
    @Keep
    fun setLocationListener(locationListener: DLocationListener) {
        // Only the listener's runtime class name is logged, and the default keeps no reference to
        // it, so the default removeLocationListener has nothing to undo.
        LogHelper.log("${serviceProvider?.alias} setLocationListener ${locationListener.javaClass.name}")
    }

    /**
     * 移除监听，这里的Listener可能就是上面加的
     */
    @Keep
    fun removeLocationListener(locationListener: DLocationListener) {
        LogHelper.log("${serviceProvider?.alias} removeLocationListener ${locationListener.javaClass.name}")
    }

    companion object {
        const val ALIAS_DIDI_WIFI = "alias_didi_wifi"

        const val ALIAS_DIDI_FLP = "alias_didi_flp"
        const val ALIAS_DIDI_VDR = "alias_didi_vdr"
        const val ALIAS_DIDI_RTK = "alias_didi_rtk"
        const val ALIAS_DIDI_BD = "alias_didi_bd"

        const val ALIAS_NLP = "alias_nlp"
        const val ALIAS_GPS = "alias_gps"
        const val ALIAS_DEFAULT = "alias_default"

        /**
         * 按别名加载插件，找不到时退回默认插件
         */
        @DLocationPlugin.Companion.Alias(
            values = [
                DLocationPlugin.ALIAS_DEFAULT,
                DLocationPlugin.ALIAS_GPS,
                DLocationPlugin.ALIAS_NLP,
                DLocationPlugin.ALIAS_DIDI_VDR,
                DLocationPlugin.ALIAS_DIDI_FLP,
                DLocationPlugin.ALIAS_DIDI_RTK,
                DLocationPlugin.ALIAS_DIDI_BD,
                DLocationPlugin.ALIAS_DIDI_WIFI
            ]
        )
        /**
         * For an alias with no registered provider, the first get() returns null and the elvis
         * branch loads the ALIAS_DEFAULT provider, which DefaultDLocationPlugin declares.
         */
        fun getPluginByAlias(alias: String): DLocationPlugin {
            return ServiceLocator.load(
                DLocationPlugin::class.java,
                alias
            ).get() ?: ServiceLocator.load(
                DLocationPlugin::class.java,
                DLocationPlugin.ALIAS_DEFAULT
            )
            .get()
        }

        /**
         * RUNTIME retention keeps the values array readable through reflection.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class Alias(val values: Array<String>)
    }
}
