package apollo.ip

import android.content.Context
import android.net.ConnectivityManager

/** Probes the current network once the mapping config is ready. */
object OrangeViewDelegate {
    fun refresh(context: Context) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        Nat64Updater.update(manager.getLinkProperties(manager.activeNetwork))
    }
}
