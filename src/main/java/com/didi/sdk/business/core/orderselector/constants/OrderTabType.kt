package com.didi.sdk.business.core.orderselector.constants

/** The order selector's tabs. */
enum class OrderTabType {
    HH_SELECTOR
}
