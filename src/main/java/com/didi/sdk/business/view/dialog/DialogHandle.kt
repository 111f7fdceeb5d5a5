package com.didi.sdk.business.view.dialog

/** A shown dialog that its listener can close. */
interface DialogHandle {
    fun dismiss()
}
