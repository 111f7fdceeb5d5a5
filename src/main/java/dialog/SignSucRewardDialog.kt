package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.kf.universal.pay.onecar.R

/**
 * The popup after a successful signing: a reward with a button that opens its link, and a close
 * button.
 */
class SignSucRewardDialog : DialogFragment() {

    private var link: String? = null
    private var onLinkClick: ((String) -> Unit)? = null
    private var onCloseClick: (() -> Unit)? = null

    fun setLink(link: String?) {
        this.link = link
    }

    fun setOnLinkClick(listener: (String) -> Unit) {
        onLinkClick = listener
    }

    fun setOnCloseClick(listener: () -> Unit) {
        onCloseClick = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sign_suc_reward_dialog, container, false)
        view.findViewById<TextView>(R.id.sign_reward_open)!!.setOnClickListener {
            dismissAllowingStateLoss()
            link?.let { onLinkClick?.invoke(it) }
        }
        view.findViewById<TextView>(R.id.sign_reward_close)!!.setOnClickListener {
            dismissAllowingStateLoss()
            onCloseClick?.invoke()
        }
        return view
    }
}
