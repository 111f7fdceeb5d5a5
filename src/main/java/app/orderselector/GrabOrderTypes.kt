/*
 * Maps an order dispatch type to the ordered sequence of grab dialog steps, choosing between two
 * fixed step lists held in the companion object.
 */
package app.orderselector

import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes

class GrabOrderTypes {
    companion object {
        private val GRAB_NORMAL_ORDER = arrayListOf(
            GrabDialogRes.CHECK_INTERCEPT_STATUS,
            GrabDialogRes.GRAB_NORMAL,
            GrabDialogRes.PK
        )
        private val GRAB_NUTUAL_SELECTION_ORDER = arrayListOf(
            GrabDialogRes.CHECK_INTERCEPT_STATUS,
            GrabDialogRes.GRAB_NUTUAL_SELECTION,
            GrabDialogRes.ASK_IF_PSG_AGREE,
            GrabDialogRes.QUERY_IF_PSG_AGREE
        )

        // Dispatch type 1 uses the mutual-selection flow, everything else the normal grab flow.
        fun getOrderTypes(orderDispatchType: Int): ArrayList<GrabDialogRes> {
            // Each call hands back the same shared list instance, not a copy, so callers should
            // treat it as read-only.
            return if (orderDispatchType == 1) {
                GRAB_NUTUAL_SELECTION_ORDER
            } else {
                GRAB_NORMAL_ORDER
            }
        }
    }
}
