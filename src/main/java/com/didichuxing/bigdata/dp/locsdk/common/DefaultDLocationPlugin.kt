/*
 * Supplies the fallback plugin registered under ALIAS_DEFAULT, inheriting every logging-only
 * default.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep
import app.annotation.AliasInfo

/**
 * 默认的Plugin，把所有方法实例化即可
 */
@AliasInfo(
    alias = DLocationPlugin.ALIAS_DEFAULT,
    value = [DLocationPlugin::class]
)
@Keep
class DefaultDLocationPlugin : DLocationPlugin
