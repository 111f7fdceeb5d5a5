/*
 * Wraps one DialogController, built at construction with the given message or a default string
 * resource, behind the DialogService interface. Every public show variant funnels into the private
 * show, which sets a non-empty message, displays the controller and, for a positive timeout, posts
 * a runnable that calls dismiss. dismiss closes the controller, then removes and clears that
 * runnable.
 */
package business.view.loading

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.utils.DelayedRunner
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.widgets.R
import marker.ExportMarker
import markers.OrangePresenter
import widget.DefaultDialogFactory
import widget.DialogController
import widget.WidgetFactory

open class LoadingDialog(context: Context, msg: String?, cancelable: Boolean = true, dimEnable: Boolean = true, factory: WidgetFactory = DefaultDialogFactory()) : DialogServiceProvider.DialogService {
    @JvmField
    @OrangePresenter
    protected var mDialog: DialogController?
    protected var mAutoDismissRunnable: Runnable? = null

    override fun getInstance(): Dialog? {
        return mDialog
    }

    override fun isShowing(): Boolean {
        return isLoading
    }

    override fun showWithMessage(msg: String?): Dialog? {
        show(msg, 0L)
        return mDialog
    }

    override fun show(): Dialog? {
        show(null, 0L)
        return mDialog
    }

    override fun showWithTimeout(timeout: Long): Dialog? {
        show(null, timeout)
        return mDialog
    }

    /**
     * Exceptions from setMessage, show or posting are swallowed, so callers still get mDialog
     * back; a timeout of 0 or less skips auto-dismiss, while 3000 posts the runnable for 3000.
     */
    private fun show(msg: String? = null, timeout: Long = 0) {
        mDialog?.let {
            try {
                if (!TextUtils.isEmpty(msg)) it.setMessage(msg)
                it.show()
                if (timeout > 0) {
                    scheduleAutoDismiss()
                    DelayedRunner.postDelayed(mAutoDismissRunnable, timeout)
                }
            } catch (e: Exception) {
                // failures while showing are ignored
            }
        }
    }

    /**
     * Creates the runnable once and reuses it until dismiss clears it.
     */
    private fun scheduleAutoDismiss() {
        if (mAutoDismissRunnable == null) {
            mAutoDismissRunnable = Runnable { dismiss() }
        }
    }

    val isLoading: Boolean
        get() = mDialog != null && mDialog!!.isDisplayed()

    override fun dismiss() {
        mDialog?.run {
            try {
                dismiss()
            } catch (e: Exception) {
            }
        }
        // Runs after the dialog dismiss, so the next timed show builds a fresh runnable.
        mAutoDismissRunnable?.run {
            Schedulers.removeCallbacks(this)
            mAutoDismissRunnable = null
        }
    }

    /**
     * A null factory falls back to DefaultDialogFactory.
     */
    companion object Factory {
        /**
         * here you can control Dialog constructor directly
         */
        @JvmStatic
        @ExportMarker
        fun create(context: Context, msg: String?, cancelable: Boolean = true, dimEnable: Boolean = true, factory: WidgetFactory?): LoadingDialog = LoadingDialog(context,
                msg, cancelable, dimEnable, factory ?: DefaultDialogFactory())
    }

    /**
     * A null msg uses the default loading tip resource.
     */
    init {
        mDialog = DialogController.create(context,
                msg
                        ?: context.resources.getString(R.string.kf_default_loading_tips), cancelable, dimEnable, factory)
    }
}
