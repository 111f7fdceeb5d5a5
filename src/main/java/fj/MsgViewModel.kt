/*
 * Loads one page of messages for a tab through MsgRequest and exposes the outcome as LiveData for
 * a list screen. setup stores the request parameters and starts the load, and MsgRequest then
 * calls back onLoaded or onError. Both callbacks move the work onto Schedulers, where the page is
 * cached and routed to refresh or load-more handling. Those handlers share mInfos, the list shown
 * so far, and post copies of it. Because mTabType, mRefreshType and mPageNumber choose every
 * branch, setup must run before any callback arrives.
 */
package fj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.msg.api.config.TabRepository
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.tools.utils.Schedulers
import gj.ParamsManager
import gj.RequestParams
import xi.MsgCount

class MsgViewModel : ViewModel(), MsgRequest.MsgRequestListener {

    private val _homeMsgList = MutableLiveData<ArrayList<HomeMsg>>()
    val homeMsgList: LiveData<ArrayList<HomeMsg>> get() = _homeMsgList

    private val _emptyShowing = MutableLiveData<Boolean>()
    val emptyShowing: LiveData<Boolean> get() = _emptyShowing

    private val _msgCount = MutableLiveData<MsgCount>()
    val msgCount: LiveData<MsgCount> get() = _msgCount

    private val _loadmoretype = MutableLiveData<String>()
    val moreType: LiveData<String> get() = _loadmoretype

    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> get() = _showLoading

    private val _showRefresh = MutableLiveData<Boolean>()
    val showRefresh: LiveData<Boolean> get() = _showRefresh

    private val _tabs = MutableLiveData<List<PagerInfo.TabData>>()
    val tabs: LiveData<List<PagerInfo.TabData>> get() = _tabs

    private val _currentType = MutableLiveData<Int>()
    val currentType: LiveData<Int> get() = _currentType

    /**
     * Registers this view model as the listener when it is built, so MsgRequest results come back
     * to onLoaded or onError.
     */
    var request: MsgRequest? = MsgRequest().apply {
        setListener(this@MsgViewModel)
    }

    var mTabType = 0
    var mRefreshType = 0
    var mPageNumber = 0
    private var mParamsManager: ParamsManager? = null
    /**
     * Holds every item shown so far: a refresh replaces its contents and a load-more appends to
     * them.
     */
    private val mInfos = ArrayList<HomeMsg>()

    companion object {
        const val SHOW_LOAD_MORE = "SHOW_LOAD_MORE"
        const val SHOW_NO_MORE = "SHOW_NO_MORE"
        const val HIDE_MORE = "HIDE_MORE"
    }

    /**
     * An empty mList counts the same as a missing one, so a page of zero items is treated as
     * having no data.
     */
    private fun hasData(info: PagerInfo?): Boolean {
        return info?.data != null && info.data.mList != null && info.data.mList.size > 0
    }

    private fun updateLoadMoreState(showLoadingMore: Boolean) {
        if (showLoadingMore) {
            _loadmoretype.postValue(SHOW_LOAD_MORE)
        } else {
            _loadmoretype.postValue(SHOW_NO_MORE)
        }
    }

    private fun hideMore() {
        _loadmoretype.postValue(HIDE_MORE)
        _showRefresh.postValue(false)
    }

    /**
     * Tags each item with the current tab type, and posts tabs only when at least one is present.
     * Tab type -9999 skips list handling and only hides the footer, refresh type 1 means
     * load-more, and any other value is handled as a refresh.
     */
    private fun handleInfo(info: PagerInfo?) {
        if (info?.data == null) return

        info.data.mList?.forEach { it.msgTabType = mTabType }
        if ((info.data.mTabDatas?.size ?: 0) > 0) {
            _tabs.postValue(info.data.mTabDatas)
        }

        when {
            mTabType == -9999 -> hideMore()
            mRefreshType == 1 -> handleLoadMoreResult(info, mPageNumber)
            else -> handleRefreshResult(info)
        }
    }

    private fun handleRefreshResult(info: PagerInfo?) {
        _showRefresh.postValue(false)
        mParamsManager?.setCurrentPage(1)

        if (hasData(info)) {
            _emptyShowing.postValue(false)
            mInfos.clear()
            mInfos.addAll(info!!.data.mList)
            // Ten or more items allow another page; for example, 7 items post SHOW_NO_MORE.
            val canLoadMore = mInfos.size >= 10
            updateLoadMoreState(canLoadMore)
            // Posts a copy of mInfos each time, so observers receive a list that is not
            // mutated afterwards.
            _homeMsgList.postValue(ArrayList(mInfos))
        } else {
            // An empty refresh keeps any items already shown and only hides the footer; the empty
            // state appears only when nothing has been loaded before.
            if (mInfos.size > 0) {
                hideMore()
            } else {
                _emptyShowing.postValue(true)
            }
        }
    }

    /**
     * Records currentPage and appends only when the page has data. Whether more can load depends
     * on the new page's size, not the total, so 15 shown plus 4 new gives SHOW_NO_MORE.
     */
    private fun handleLoadMoreResult(info: PagerInfo?, currentPage: Int) {
        _emptyShowing.postValue(false)

        if (hasData(info)) {
            info?.data?.mList?.let { mInfos.addAll(it) }
            mParamsManager?.setCurrentPage(currentPage)
            val canLoadMore = (info?.data?.mList?.size ?: 0) >= 10
            updateLoadMoreState(canLoadMore)
            _homeMsgList.postValue(ArrayList(mInfos))
        } else {
            _loadmoretype.postValue(SHOW_NO_MORE)
        }
    }

    /**
     * Sets the fields that the callbacks later read, then starts the load.
     */
    fun setup(paramsManager: ParamsManager, params: RequestParams) {
        mParamsManager = paramsManager
        mTabType = params.tabType
        mRefreshType = params.refreshType
        mPageNumber = params.pageNumber
        request?.load(mTabType, mPageNumber)
    }

    override fun onLoaded(result: PagerInfo?) {
        _currentType.postValue(mTabType)
        // A result counts as success only with non-null data and errno 0. Tab -9999 always takes
        // this path, and handleInfo returns early if the data is null.
        if ((result?.data != null && result.errno == 0) || mTabType == -9999) {
            Schedulers.execute {
                // Store the result for this tab unless it is a load-more page
                if (mRefreshType != 1) {
                    TabRepository.getInstance().savePagerInfo(mTabType,
                        result
                    )
                }
                _showLoading.postValue(false)
                handleInfo(result)
            }
        } else {
            scheduleRetry()
        }
    }

    override fun onError() {
        _currentType.postValue(mTabType)
        scheduleRetry()
    }

    // Falls back to the stored page of this tab when the refresh type is 2
    private fun scheduleRetry() {
        // Sends no new request; it only clears the loading indicator and then either reuses the
        // cached page or hides the footer.
        Schedulers.execute {
            _showLoading.postValue(false)
            if (mRefreshType == 2) {
                // Reprocesses the page saved by an earlier onLoaded; if none was saved, handleInfo
                // gets null and posts nothing more.
                handleInfo(TabRepository.getInstance().getPagerInfo(mTabType))
            } else {
                hideMore()
            }
        }
    }

    /**
     * Uses postValue, so this can be called from any thread.
     */
    fun updateMsgCount(msgCount: MsgCount) {
        _msgCount.postValue(msgCount)
    }
}
