package com.didi.sdk.business.view.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface

/**
 * The app's message dialog: a title, a text, a confirm button and, when it has a text, a cancel
 * button. Buttons only tell the listener; the listener decides whether the dialog closes.
 */
class KfDialog(
    private val activity: Activity,
    private val title: String?,
    private val content: String?,
    private val confirmText: String?,
    private val cancelText: String?
) : DialogHandle {

    /** Told which button was pressed. */
    interface Listener {
        fun cancel()

        fun onConfirmClick()
    }

    var listener: Listener? = null
    private var dialog: AlertDialog? = null

    fun show(): KfDialog {
        if (activity.isFinishing) return this
        val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(content).setCancelable(false)
            .setPositiveButton(confirmText ?: activity.getString(android.R.string.ok), null)
        if (!cancelText.isNullOrEmpty()) builder.setNegativeButton(cancelText, null)
        val shown = builder.create()
        shown.setOnShowListener {
            shown.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener { listener?.onConfirmClick() }
            shown.getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener { listener?.cancel() }
        }
        shown.show()
        dialog = shown
        return this
    }

    override fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
