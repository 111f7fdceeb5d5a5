/*
 * A variant of the HHDialogFragment dialog that adjusts the views the base class returns, making
 * the image _150_dp square and the text size 18.
 */
package ralbera

import android.widget.ImageView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.dpToPx
import com.didi.sdk.tools.widgets.KfTextView

class RalbeRaDialog @JvmOverloads constructor(dialogInfo: DialogServiceProvider.DialogInfo? = null) : HHDialogFragment(dialogInfo) {
    override fun imageView(): ImageView? {
        val image = super.imageView()
        image?.let {
            val layoutParams = it.layoutParams
            // Reassigning layoutParams makes the view pick up the new size; a null image is
            // returned untouched.
            layoutParams.height = dpToPx(R.dimen._150_dp)
            layoutParams.width = dpToPx(R.dimen._150_dp)
            it.layoutParams = layoutParams
        }
        return image
    }

    override fun textView(): KfTextView? {
        val textView = super.textView()
        textView?.textSize = 18f
        return textView
    }
}
