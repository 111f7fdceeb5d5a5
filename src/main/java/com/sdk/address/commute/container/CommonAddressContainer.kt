/*
 * Shows a home address, a company address and a backup-server switch inside a commute setup host,
 * and lets the user set, revise or delete each entry. onCreateView inflates the layout, tags the
 * two item views with types 3 and 4, creates the presenter and registers a weakly held listener
 * with the shared PoiManager repository, so repository changes redraw the items. Clicks from the
 * item views and the switch go to the presenter, which reports back through the
 * CommonAddressContract.View methods; loading, sync results and finishing are passed on to
 * hostActivity. The listener registered in onCreateView stays registered until onDestroy removes
 * it.
 */
package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.didi.sdk.view.dialog.CommonDialog
import com.sdk.address.R
import com.sdk.address.address.widget.CommonAddressBackupServerLayout
import com.sdk.address.commute.presenter.CommonAddressContract
import com.sdk.address.commute.presenter.CommonAddressPresenter
import com.sdk.address.commute.view.HomeCompanyItemView
import nav.utils.AppLog
import com.sdk.address.util.PoiUtil
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.common.RpcCommonPoi
import host.CommuteSetupHost
import sheet.ActionSheet
import poistore.HomeCompanyListener
import poistore.PoiManager
import java.lang.ref.WeakReference

class CommonAddressContainer(hostActivity: CommuteSetupHost.HostActivity) :
    ContainerBase(hostActivity),
    CommonAddressContract.View,
    HomeCompanyItemView.ItemListener {

    companion object {
        private const val TAG = "CommonAddressContainer"
    }

    private var mHomeItemView: HomeCompanyItemView? = null
    private var mCompanyItemView: HomeCompanyItemView? = null
    private var mBackupServerSwitch: CommonAddressBackupServerLayout? = null
    private var mPresenter: CommonAddressContract.Presenter? = null

    /**
     * Kept in a field so that onDestroy can remove the same instance it added.
     */
    private var mHomeCompanyChangedListener: HomeCompanyChangedListener? = null
    override fun onCreateView(
        inflate: LayoutInflater,
        parent: LinearLayout,
        addressParam: AddressParam<*, *>
    ) {
        super.onCreateView(inflate, parent, addressParam)
        val container = inflate.inflate(R.layout.commute_container_common_address, parent)
        mHomeItemView =
            container.findViewById(R.id.home_company_item_home_view)
        // Type 3 marks the home item; the item view passes this code back to onClickToSet and
        // onClickMenu, which hand it to the presenter.
        mHomeItemView?.setType(3, this)
        mCompanyItemView =
            container.findViewById(R.id.home_company_item_company_view)
        // Type 4 marks the company item; onClickMenu treats any type other than 3 as company.
        mCompanyItemView?.setType(4, this)
        mBackupServerSwitch = container
            .findViewById(R.id.home_company_item_backup_server_view)
        mBackupServerSwitch?.apply {
            // Reads the switch's current state through getBackupServerSwitch at click time and
            // passes it to onClickBackupSwitch, which decides between confirming and enabling.
            setOnSwitchClickListener { onClickBackupSwitch(getBackupServerSwitch()) }
        }
        mPresenter = CommonAddressPresenter(
            this,
            parent.context,
            addressParam
        )
        // The presenter must exist before this listener can fire, because listener callbacks reach
        // updateHomeView and updateCompanyView, which other code paths also drive through the
        // presenter.
        mHomeCompanyChangedListener = HomeCompanyChangedListener(this)
        PoiManager.getInstance(parent.context.applicationContext)
            .poiRepository.addListener(mHomeCompanyChangedListener)
    }

    // Holds the container weakly so the repository listener does not keep it alive.
    class HomeCompanyChangedListener(container: CommonAddressContainer) : HomeCompanyListener {
        /**
         * If the container has been collected, get() returns null and each callback below does
         * nothing.
         */
        private val weakReference: WeakReference<CommonAddressContainer?>

        override fun onHomePoiChanged(homePoi: RpcPoi?) {
            // PoiUtil.convert turns the repository's RpcPoi into the RpcCommonPoi type that the
            // view methods take.
            weakReference.get()?.updateHomeView(PoiUtil.convert(homePoi))
        }

        override fun onCompanyPoiChanged(companyPoi: RpcPoi?) {
            weakReference.get()?.updateCompanyView(PoiUtil.convert(companyPoi))
        }

        override fun onHomePoiCleared() {
            weakReference.get()?.updateHomeView(null)
        }

        override fun onHomeCompanyChanged(
            homePoi: RpcPoi?,
            companyPoi: RpcPoi?
        ) {
            // get() is called separately for each update, so if the container is collected in
            // between, only the second update is skipped.
            weakReference.get()?.updateHomeView(PoiUtil.convert(homePoi))
            weakReference.get()?.updateCompanyView(PoiUtil.convert(companyPoi))
        }

        override fun onHomeCompanyCleared() {
            weakReference.get()?.updateHomeView(null)
            weakReference.get()?.updateCompanyView(null)
        }

        override fun onCompanyPoiCleared() {
            weakReference.get()?.updateCompanyView(null)
        }

        init {
            weakReference = WeakReference<CommonAddressContainer?>(container)
        }
    }

    override fun updateBackupServerSwitch(switch: Boolean) {
        AppLog.log(TAG, "updateBackupServerSwitch() switch== $switch")
        mBackupServerSwitch?.setBackupServerSwitch(switch)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The parent context from onCreateView is not stored, so the repository is looked up again
        // through the host's application context.
        PoiManager.getInstance(hostActivity.hostContext.applicationContext)
            .poiRepository.removeListener(mHomeCompanyChangedListener)
        // Dropping the reference after removal lets a later repeated onDestroy pass null to
        // removeListener instead of the old listener.
        mHomeCompanyChangedListener = null
    }

    override fun onDataLoaded() {
        hostActivity.onDataLoaded()
    }

    override fun showLoading(cancelable: Boolean) {
        hostActivity.showLoading(cancelable)
    }

    private fun showConfirmDialog() {
        AppLog.log(TAG, "showConfirmDialog()")
        // The dialog is built only when the switch view exists and has a context; otherwise the
        // click is ignored.
        if (mBackupServerSwitch?.context?.applicationContext != null) {
            val context = mBackupServerSwitch!!.context.applicationContext
            val dialog: CommonDialog =
                CommonDialog.Builder(context)
                    .setTitle(context.getString(R.string.sync_dialog_title_msg)).setMessage(
                        context.getString(R.string.sync_dialog_content_msg)
                    )
                    .setNegativeButton(
                        context.getString(R.string.sync_dialog_cancel_msg)
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }.setPositiveButton(
                        R.string.sync_dialog_ok_msg
                    ) { dialog, _ ->
                        dialog.dismiss()
                        // Only the positive button turns the backup server off; the negative
                        // button just dismisses, leaving the switch state to the presenter.
                        mPresenter?.setBackupServer(false)
                    }.setCancelable(false).create()
            dialog.show(hostActivity.supportFragmentManager, "sync_dialog_close_tag")
        }
    }

    override fun onBackPressed(): Boolean {
        mPresenter?.onBackPressed()
        // Back presses are always reported as handled here; the presenter decides whether to close
        // the screen, for example through finishHost.
        return true
    }

    override fun finishHost() {
        hostActivity.finish()
    }

    override fun onSyncResult(
        success: Boolean
    ) {
        // Passes this container so the host knows which section produced the result.
        hostActivity.onSyncResult(this, success)
    }

    private fun onClickBackupSwitch(switch: Boolean) {
        AppLog.log(TAG, "onClickBackupSwitch() switch== $switch")
        // A true state asks for confirmation before turning the server off; a false state enables
        // it at once. Example: switch reads true, dialog shows, OK calls setBackupServer(false).
        if (switch) {
            showConfirmDialog()
        } else {
            mPresenter?.setBackupServer(true)
        }
    }

    override fun updateCompanyView(companyPoi: RpcCommonPoi?) {
        AppLog.log(TAG, "updateCompanyView() displayName== " + companyPoi?.displayName)
        mCompanyItemView?.bindPoi(companyPoi)
    }

    override fun onClickToSet(itemType: Int) {
        AppLog.log(TAG, "onClickToSet() itemType== $itemType")
        // The false flag and the set-success message distinguish a first-time set from the revise
        // path in onClickMenu, which passes true and the modify-success message.
        mPresenter?.saveAddress(
            hostActivity.hostContext,
            itemType,
            false,
            R.string.poi_one_address_set_success
        )
    }

    override fun updateHomeView(homePoi: RpcCommonPoi?) {
        AppLog.log(TAG, "updateHomeView() displayName== " + homePoi?.displayName)
        mHomeItemView?.bindPoi(homePoi)
    }

    override fun onClickMenu(itemType: Int) {
        AppLog.log(TAG, "onClickMenu() itemType== $itemType")
        val reviseRes: Int
        val deleteRes: Int
        if (itemType == 3) {
            reviseRes = R.string.revise_home_address
            deleteRes = R.string.delete_home_address
        } else {
            reviseRes = R.string.revise_company_address
            deleteRes = R.string.delete_company_address
        }
        // The first action revises and the second deletes the entry for the same itemType; each
        // dismisses the sheet after calling the presenter.
        ActionSheet.Builder().setFirstText(reviseRes)
            .setSecondText(deleteRes)
            .setListener(object : ActionSheet.Listener {
                override fun onFirstClick(dialog: DialogFragment) {
                    mPresenter?.saveAddress(
                        hostActivity.hostContext,
                        itemType,
                        true,
                        R.string.poi_one_address_modify_success
                    )
                    dialog.dismiss()
                }

                override fun onSecondClick(dialog: DialogFragment) {
                    mPresenter?.deleteAddress(itemType)
                    dialog.dismiss()
                }
            }).build().show(
                hostActivity.supportFragmentManager,
                "revise_home_company_tag"
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Called after the base class so the presenter receives every result the container gets.
        mPresenter?.onActivityResult(requestCode, resultCode, data)
    }
}
