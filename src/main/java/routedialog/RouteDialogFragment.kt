package routedialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel
import com.google.gson.Gson
import com.peltelin.driver.R

/** The route dialog of a carpool travel: the route's title and text, closed by its button. */
class RouteDialogFragment : DialogFragment() {

    interface OnDismissListener {
        fun onDismiss()
    }

    private var dismissListener: OnDismissListener? = null

    fun setDismissListener(listener: OnDismissListener?) {
        dismissListener = listener
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
        fragmentManager.executePendingTransactions()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val model = Gson().fromJson(requireArguments().getString(ARG_MODEL), SFCRouteDialogModel::class.java)
        return AlertDialog.Builder(requireContext())
            .setTitle(model?.title)
            .setMessage(model?.content)
            .setPositiveButton(model?.buttonText ?: getString(R.string.sfc_route_dialog_ok)) { _, _ -> dismiss() }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    companion object {
        const val TAG = "RouteDialogFragment"
        private const val ARG_TRAVEL_ID = "travel_id"
        private const val ARG_MODEL = "route_dialog_model"

        @JvmStatic
        fun newInstance(travelId: String, model: SFCRouteDialogModel): RouteDialogFragment =
            RouteDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TRAVEL_ID, travelId)
                    putString(ARG_MODEL, Gson().toJson(model))
                }
            }
    }
}
