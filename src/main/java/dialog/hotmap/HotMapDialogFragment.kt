/*
 * Dialog fragment that resizes the base dialog's image to a square of the _150_dp dimension and
 * sets its text size to 18, leaving everything else to HHDialogFragment.
 */
package dialog.hotmap

import android.widget.ImageView

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.toDimenPx
import com.didi.sdk.tools.widgets.KfTextView

class HotMapDialogFragment @JvmOverloads constructor(dialogInfo: DialogServiceProvider.DialogInfo? = null) : HHDialogFragment(dialogInfo) {

    override fun getImageView(): ImageView? {
        val img = super.getImageView()
        img?.let {
            val layoutParams = it.layoutParams
            val size = R.dimen._150_dp
            // The same dimension id is converted for both axes, so the image is always square.
            layoutParams.height = size.toDimenPx()
            layoutParams.width = size.toDimenPx()
            // Assigning layoutParams back makes the view request a new layout with the changed
            // size.
            it.layoutParams = layoutParams
        }

        return img
    }

    override fun getTextView(): KfTextView? {
        val textView = super.getTextView()
        textView?.textSize = 18f
        return textView
    }
}
