package com.didi.sdk.business.core.orderselector.constants

/** The steps of grabbing an order from the order selector, in the order the grab flow runs them. */
enum class GrabDialogRes {
    CHECK_INTERCEPT_STATUS,
    GRAB_NORMAL,
    PK,
    GRAB_NUTUAL_SELECTION,
    ASK_IF_PSG_AGREE,
    QUERY_IF_PSG_AGREE
}
