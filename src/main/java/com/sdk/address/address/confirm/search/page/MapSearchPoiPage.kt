/*
 * Runs the map-pick page of address search: a confirm card slides up and a SearchPinPresenter
 * moves a pin on the map. The page also takes the pin's and map's callbacks as a
 * BottomCardCallback. Each address result goes through onCommonAddressChanged, which logs
 * tracking, binds the card, shows the drop-off bubble and sometimes refits the camera. The page
 * keeps the latest result, the chosen poi and the presenter as shared state. The init block
 * creates the first presenter, onPageResume replaces it, and onPageLeave stops it and slides the
 * card away.
 */
package com.sdk.address.address.confirm.search.page

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.didi.common.map.Map
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.MapPadding
import com.didi.sdk.map.common.base.BottomCardCallback
import com.didi.sdk.map.common.base.bubble.BubbleParams
import com.didi.sdk.map.common.base.bubble.CommonPoiSelectBubble
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.didi.sdk.util.ThreadUtil
import com.sdk.address.address.confirm.search.SearchPinPresenter
import com.sdk.address.address.confirm.search.SearchView
import com.sdk.address.address.confirm.search.page.map.SearchPoiDataPair
import com.sdk.address.address.confirm.search.widget.SearchBottomLayout
import com.sdk.address.fastframe.CollectionUtil
import com.sdk.address.util.AddressUtil
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.PoiSelectPointPair
import com.sdk.poibase.model.RpcPoi
import anim.AnimationInterpolators
import app.map.SensingThresholds
import app.map.SyncThresholds
import app.poi.LogUtil2
import kotlin.jvm.internal.Ref
import dropoff.DropoffAddressHelper
import poi.tracking.DropoffMapTracker
import searchmap.SearchMapElementController

/**
 * Several members below reach the card through `!!`, so they expect the card passed here to stay
 * set; the init block at the end wires it up.
 */
class MapSearchPoiPage(
    mMap: Map,
    mPoiSelectParam: PoiSelectParam<*, *>,
    searchView: SearchView,
    mBottomConfirmCard: SearchBottomLayout,
    searchMapElementControlIer: SearchMapElementController?
) : BaseSearchPoiPage(mMap, mPoiSelectParam, searchView, searchMapElementControlIer), BottomCardCallback {

    // region 成员变量
    private var logoBottom = defaultLogoBottom
    /**
     * The poi last picked through a suggestion or recommendation entrance or moveToPoi. It is
     * handed to the pin and to DropoffAddressHelper when a pin-built result is made.
     */
    private var sugRecPoi: RpcPoi? = null
    private val context: Context = mBottomConfirmCard.context.applicationContext
    /**
     * Latest result shown on the card. doBestView dereferences it with `!!`, which holds because
     * scheduleBestView is only reached after onCommonAddressChanged has assigned it.
     */
    private var curCommonAddressResult: CommonAddressResult? = null
    /**
     * Nullable view of the constructor card; the init block uses the non-null parameter directly.
     */
    private val mBottomConfirmCard: SearchBottomLayout? = mBottomConfirmCard
    private val mOnDestinationBottomLayoutListener: SearchBottomLayout.OnDestinationBottomLayoutListener =
        DestinationBottomLayoutListener()
    /**
     * Created in the init block and recreated on each resume. onMapPinMoved,
     * onCommonAddressChanged and doBestView use it with `!!`.
     */
    private var mSearchPin: SearchPinPresenter? = null

    override fun getPageId(): String {
        return "SEARCH_POI_PAGE_ID"
    }

    override fun getPageType(): Int {
        // Returns 3 while the pin is visible and 2 otherwise, including when no presenter exists.
        return if (mSearchPin != null && mSearchPin?.isPinVisible() == true) 3 else 2
    }

    override fun onPageStart() {
        super.onPageStart()
    }

    override fun onPageStop() {
        super.onPageStop()
    }

    override fun onPageResume() {
        super.onPageResume()
        // Resuming the page destroys the pin presenter and creates a new one, so later calls
        // go to a live instance.
        mSearchPin?.destroy()
        initSearchPin()
    }

    override fun onPageLeave() {
        super.onPageLeave()
        // Stops the pin before the card animates out; hideBottomLayout dereferences the card with
        // `!!`.
        mSearchPin?.stopPin()
        hideBottomLayout()
    }

    // endregion

    // region 成员方法

    override fun onPageShow(isAnimDelay: Boolean) {
        if (map != null) {
            // Traffic and indoor layers are switched off before the base page shows.
            map.setTrafficEnabled(false)
        }
        if (map != null) {
            map.setIndoorEnabled(false)
        }
        super.onPageShow(isAnimDelay)
        // Uses the default logo bottom until applyCardPadding replaces it with the real card
        // height.
        setPadding(defaultLogoBottom, 0)
        mBottomConfirmCard?.visibility = View.VISIBLE

        // The card is made visible first, so the slide-in has something to move.
        animateBottomLayoutIn()
    }

    /**
     * 根据入口类型确定初始位置和来源
     */
    fun initByEntranceType(param: PoiSelectParam<*, *>?, entranceType: String) {

        var initLatLng: LatLng? = null
        // For "sug_map_choose_t", source becomes "sug_poi", and for "rec_map_choose_t" it becomes
        // "rec_poi". Any unmatched type keeps "default" and leaves initLatLng null, so the pin is
        // not moved.
        var source = "default"
        when (entranceType) {
            "rec_map_choose_t", "sug_map_choose_t" -> {
                source =
                    if ("sug_map_choose_t".equals(entranceType, ignoreCase = true))
                        "sug_poi" else "rec_poi"
                if (param != null && param.endPoiAddressPair != null) {
                    val endAddressPair = param.endPoiAddressPair
                    val recParam = endAddressPair.rpcPoi
                    if (recParam != null) {
                        sugRecPoi = recParam
                        // The selected end poi is also pushed to the map element controller tagged
                        // "second_page_poi_type", besides being stored in sugRecPoi.
                        searchMapElementController.setSearchPoiData(
                            true,
                            SearchPoiDataPair.create(recParam, "second_page_poi_type")
                        )
                        initLatLng = LatLng(recParam.base_info!!.lat, recParam.base_info!!.lng)
                    }
                }
            }

            "top_tab_map_choose_t" -> {

                // 优先使用终点，其次使用起点
                var targetAddressPair: PoiSelectPointPair? = null
                // The end point is preferred and keeps source "default". Only when it has no poi
                // does the start point win, with source "rec_tab_head".
                if (param != null && param.endPoiAddressPair != null && param.endPoiAddressPair.hasRpcPoi())
                    targetAddressPair = param.endPoiAddressPair
                else if (param != null && param.startPoiAddressPair != null && param.startPoiAddressPair.hasRpcPoi()) {
                    source = "rec_tab_head"
                    targetAddressPair = param.startPoiAddressPair
                }
                if (targetAddressPair != null) {
                    val recAddress = targetAddressPair.rpcPoi.base_info
                    initLatLng = LatLng(recAddress.lat, recAddress.lng)
                }
            }

            else -> {
            }
        }
        LogUtil2.debug(TAG, "entranceType =$entranceType--initLatLng =$initLatLng")
        // The pin gets the poi, the operation and then the move, at the "normal_maplevel" zoom in
        // gcj02. On the top-tab path sugRecPoi is not set here, so whatever value it held before
        // is passed.
        if (initLatLng != null) {
            if (mSearchPin != null) {
                mSearchPin?.setSugRecPoi(sugRecPoi)
            }
            if (mSearchPin != null) {
                mSearchPin?.setPinOperation(source)
            }
            if (mSearchPin != null) {
                mSearchPin?.setDestinationLocation(
                    initLatLng, true, SyncThresholds.getZoom("normal_maplevel"), true, "gcj02"
                )
            }
        }
    }

    /**
     * 初始化接送点pin
     */
    private fun initSearchPin() {
        // Each call builds a fresh presenter on the same map and starts it with the page's
        // selectParam. The page then registers itself as the presenter's listener.
        mSearchPin = SearchPinPresenter(context, map)
        AddressUtil.log(
            TAG,
            "initSearchPin()--(mSearchPin != null)" + (mSearchPin != null)
        )
        mSearchPin?.start(selectParam)
        if (mSearchPin != null) {
            mSearchPin?.setListener(this)
        }
    }

    private fun disableConfirmButton() {
        // Called on drag start and on map status change, so the card cannot confirm the address
        // shown before the move.
        mBottomConfirmCard!!.setConfirmButtonClickableAndEnable(false)
    }

    /**
     * 动画展示底部确认框
     */
    private fun animateBottomLayoutIn() {
        if (mBottomConfirmCard != null) {
            // The card is moved off-screen at once, because the animator only applies its start
            // value after the 360 ms start delay.
            mBottomConfirmCard.translationY = cardDefaultHeight.toFloat()
        }
        val animator =
            ObjectAnimator.ofFloat(mBottomConfirmCard, "translationY", cardDefaultHeight.toFloat(), 0f)
        animator.duration = 360L
        animator.startDelay = 360L
        animator.interpolator = AnimationInterpolators.getInstance().interpolator()
        animator.start()
    }

    private fun hideBottomLayout() {
        // Slides the card down by its own height over 360 ms.
        val animator = ObjectAnimator.ofFloat(
            mBottomConfirmCard!!, "translationY", 0f, mBottomConfirmCard.getConfirmCardHeight().toFloat()
        )
        animator.duration = 360L
        animator.interpolator = AnimationInterpolators.getInstance().interpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {}
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                // After the slide, translation is reset to 0 and the card is reset and set GONE,
                // so the next slide-in starts from a clean card.
                mBottomConfirmCard?.translationY = 0f
                mBottomConfirmCard?.reset()
                mBottomConfirmCard?.visibility = View.GONE
            }
        })
        animator.start()
    }

    override fun onStartDragging() {
        disableConfirmButton()
        // Dragging disables confirm and makes sure the pin is shown.
        mSearchPin?.setPinVisible(true)
    }

    override fun onPoiAddressChanged(address: CommonAddressResult) {
    }

    override fun onFetchAddressSuccess(result: CommonAddressResult) {
        // The source label only appears in the debug log of onCommonAddressChanged.
        onCommonAddressChanged(result, "success")
    }

    override fun onMapPinMoved(latLng: LatLng, op: String) {
        // Builds a result locally from the pin position, the operation, pin visibility and
        // sugRecPoi, stores it, and runs it through the same update path.
        curCommonAddressResult = DropoffAddressHelper.buildAddressResult(
            context, mSearchPin!!.isPinVisible(), latLng, op, sugRecPoi
        )
        onCommonAddressChanged(curCommonAddressResult, "onFetchAddressFailed")
    }

    override fun onMapStatusChanged(pinLocation: LatLng, coType: String) {
        disableConfirmButton()
    }

    fun moveToPoi(rpcPoi: RpcPoi, operation: String?) {
        sugRecPoi = rpcPoi
        if (mSearchPin != null) {
            mSearchPin?.setPinOperation(operation)
        }
        if (mSearchPin != null) {
            mSearchPin?.setSugRecPoi(rpcPoi)
        }
        if (mSearchPin != null) {
            mSearchPin?.setDestinationLocation(
                LatLng(rpcPoi.base_info.lat, rpcPoi.base_info.lng),
                true,
                SyncThresholds.getZoom("normal_maplevel"),
                true,
                "gcj02"
            )
        }
    }

    /**
     * 更新底部卡片文案
     */
    private fun onCommonAddressChanged(commonAddressResult: CommonAddressResult?, source: String) {
        // Needs a live presenter. A null result is logged and then ignored, so the card keeps the
        // previous address.
        val isPinVisible: Boolean = mSearchPin!!.isPinVisible()
        LogUtil2.debug(
            TAG,
            "$source:onCommonAddressChanged--isDrag =$isPinVisible--result=$commonAddressResult"
        )
        if (commonAddressResult == null) {
            return
        }
        // The index sent to tracking comes from indexOfPoi and is -1 when the selected poi is not
        // in the result's list.
        DropoffMapTracker.trackDropoffMove(
            selectParam,
            commonAddressResult.getRpcPoi().base_info.poi_id,
            commonAddressResult.getRpcPoi().base_info.displayname,
            indexOfPoi(commonAddressResult).toString(),
            commonAddressResult.operationType,
            commonAddressResult.getSource(),
            commonAddressResult.getRpcPoi().searchId
        )
        // Padding is scheduled before the card is rebound; applyCardPadding reads the card height
        // 100 ms later.
        scheduleCardPadding()
        curCommonAddressResult = commonAddressResult
        if (mBottomConfirmCard != null) {
            mBottomConfirmCard.bindAddress(mSearchPin!!.isPinVisible(), commonAddressResult)
        }
        showDropOffBubble(commonAddressResult)
        mSearchPin!!.isPinVisible()
        // Camera refit runs only for results whose source is "backend" or "none", in any letter
        // case.
        if ("backend".equals(commonAddressResult.getSource(), true)
            || "none".equals(commonAddressResult.getSource(), true)
        ) {
            scheduleBestView("handleAddressResult")
        }
    }

    /**
     * 显示下车点气泡
     */
    private fun showDropOffBubble(result: CommonAddressResult?) {
        // The pin is always made visible. The bubble appears only for a drop-off poi that carries
        // dropOffBubbleInfo and when the presenter returns a CommonPoiSelectBubble.
        var recParam: RpcPoi? = null
        if (result != null) {
            recParam = result.getRpcPoi()
        }
        if (mSearchPin != null) {
            mSearchPin?.setPinVisible(true)
        }
        if (
            recParam != null && mSearchPin != null
            && recParam.isDropOff() && recParam.extend_info?.dropOffBubbleInfo != null
        ) {
            val bubbleInfo = recParam.extend_info.dropOffBubbleInfo
            val bubbleTop = bubbleInfo.bubbleTop
            val bubbleBottom = bubbleInfo.bubbleBottom
            var mPoiSelectBubble: CommonPoiSelectBubble? = null
            if (mSearchPin != null) {
                mPoiSelectBubble = mSearchPin?.getBubble<CommonPoiSelectBubble>(CommonPoiSelectBubble::class.java)
            }
            if (mPoiSelectBubble != null) {
                val extOmegaParam = BubbleParams.ExtOmegaParam()
                extOmegaParam.source = "dropoff_confirm"
                mPoiSelectBubble.setExtOmegaParam(extOmegaParam)
                if (bubbleTop != null) {
                    mPoiSelectBubble.setText(bubbleTop.content).setTextColor(bubbleTop.contentColor)
                }
                if (bubbleBottom != null) {
                    mPoiSelectBubble.setTipsText(bubbleBottom.content)
                }
                if (bubbleBottom != null) {
                    // Tip colour comes from bubbleBottom.contentColor first, then from the first
                    // contentattribute entry's colour. If neither exists, the colour is left
                    // unchanged.
                    if (!TextUtils.isEmpty(bubbleBottom.contentColor)) {
                        mPoiSelectBubble.setTipsTextColor(bubbleBottom.contentColor)
                    } else if (!CollectionUtil.isEmpty(bubbleBottom.contentattribute)) {
                        val attribute = bubbleBottom.contentattribute[0]
                        if (!TextUtils.isEmpty(attribute.color)) {
                            mPoiSelectBubble.setTipsTextColor(attribute.color)
                        }
                    }
                }
                val position = Ref.ObjectRef<LatLng>()
                val poiBaseInfo = recParam.base_info
                position.element = LatLng(poiBaseInfo.lat, poiBaseInfo.lng)
                var delay = 0L
                // A bubble after a poi click or a card-list click waits 400 ms; other operations
                // show it at once.
                if ("click_poi" == (result?.operationType) || "click_card_list_poi" == (result?.operationType)) {
                    delay = 400L
                }
                mPoiSelectBubble.setShowRightArrow(false)
                // The position is fixed before posting, so a later change of result does not move
                // this bubble.
                ThreadUtil.postDelayed(Runnable {
                    mPoiSelectBubble.show(map, position.element, false)
                }, delay)
            }
        }
    }

    /**
     * Returns the position of the first list entry whose poi_id equals the selected poi's id. If
     * the list has A, B, C and B is selected, the result is 1. It returns -1 for an empty list, a
     * selected poi without base_info, or no match.
     */
    fun indexOfPoi(commonAddressResult: CommonAddressResult): Int {
        if (CollectionUtil.isEmpty(commonAddressResult.getPoiList())) {
            return -1
        }
        if (commonAddressResult.getRpcPoi() != null && commonAddressResult.getRpcPoi().base_info != null) {
            for (poi in commonAddressResult.getPoiList()) {
                if (poi.base_info != null && poi.base_info.poi_id == commonAddressResult.getRpcPoi().base_info.poi_id) {
                    return commonAddressResult.getPoiList().indexOf(poi)
                }
            }
        }
        return -1
    }

    private fun getDefaultPoi(): RpcPoi? {
        var recPoi: RpcPoi? = null
        // A stored search target is wrapped in a new RpcPoi and wins over the end poi. Null is
        // returned when neither exists.
        if (selectParam.searchTargetAddress != null) {
            recPoi = selectParam.searchTargetAddress.let { RpcPoi(it) }
        } else if (selectParam.hasEndPoi()) {
            recPoi = selectParam.endPoiAddressPair.rpcPoi
        }
        return recPoi
    }

    // endregion

    // region 定位 to 最佳视野
    private fun scheduleBestView(source: String) {
        // Deferred through ThreadUtil.post. The fit is centred on the current result and includes
        // the map element controller's poi list.
        ThreadUtil.post { doBestView(source) }
    }

    private fun doBestView(source: String) {
        LogUtil2.debug(TAG, "doBestView...: " + getBestViewPadding())
        if (mSearchPin != null) {
            mSearchPin!!.guideBestView(
                getBestViewPadding(),
                LatLng(curCommonAddressResult!!.rpcPoi.base_info.lat, curCommonAddressResult!!.rpcPoi.base_info.lng),
                searchMapElementController.poiList, source
            )
        }
    }

    /**
     * Posts a padding animation that runs only when the target bottom padding differs from the
     * map's current bottom.
     */
    fun scheduleBestViewAnimation() {
        ThreadUtil.post { animateBestView() }
    }

    private fun animateBestView() {
        val newPadding = Ref.ObjectRef<MapPadding>()
        newPadding.element = getBestViewPadding()
        if (map != null && map.getCameraPosition() != null
            && map.getPadding() != null
            && map.getPadding().bottom != newPadding.element!!.bottom
        ) {
            val padding: MapPadding = map.getPadding()
            // Animates 0..100 over 200 ms and uses the value as a percentage between old and new
            // padding.
            val animator = ValueAnimator.ofInt(0, 100)
            animator.duration = 200L
            animator.addUpdateListener {
                onPaddingAnimationUpdate(padding, newPadding, it)
            }
            animator.start()
        }
    }

    /**
     * 按动画进度在当前边距与目标边距之间插值
     */
    private fun onPaddingAnimationUpdate(
        padding: MapPadding, newPadding: Ref.ObjectRef<MapPadding>, animator: ValueAnimator
    ) {
        val value = animator.animatedValue as Int
        // Integer interpolation: with bottom 300, target 500 and value 50, bottom = 300 + 200 * 50
        // / 100 = 400. Left and right jump straight to their targets.
        val top: Int = padding.top + (newPadding.element!!.top - padding.top) * value / 100
        val bottom: Int = padding.bottom + (newPadding.element!!.bottom - padding.bottom) * value / 100
        map.setPadding(
            newPadding.element!!.left,
            top,
            newPadding.element!!.right,
            bottom
        )
    }

    private fun getBestViewPadding(): MapPadding {
        // Left and right use the raw 20 with no dp conversion. Top is 20 plus
        // AddressUtil.dp(context, 64f). Bottom is the card's guide height plus
        // AddressUtil.dp(context, 95f).
        val leftRight = DEFAULT_BEST_VIEW_PADDING
        val top =
            leftRight + AddressUtil.dp(context, 64f)
        val bottom = mBottomConfirmCard!!.getGuideBestViewCardHeight() + AddressUtil.dp(context, 95f)
        return MapPadding(
            leftRight, top, leftRight, bottom
        )
    }
// endregion

    // region 定位 to 最佳样式

    private fun scheduleCardPadding() {
        // Skipped while the map page is hidden. Otherwise padding is applied after 100 ms, once
        // the card has been rebound.
        if (!searchView.isMapPageShowing()) {
            return
        }
        ThreadUtil.postDelayed(Runnable { applyCardPadding() }, 100L)
    }

    private fun applyCardPadding() {
        // No padding is set while search is active or the map has no view.
        if (map != null && map.getMapView() != null
            && mBottomConfirmCard != null && !searchView.isSearchActive()
        ) {
            // The first padding argument is the card height minus 6 dp; the second is 8 dp.
            logoBottom = mBottomConfirmCard.getConfirmCardHeight()
            setPadding(
                logoBottom - SensingThresholds.dp(mBottomConfirmCard.context, 6f),
                SensingThresholds.dp(mBottomConfirmCard.context, 8f)
            )
        }
    }
    // endregion

    // region 成员内部类

    private inner class DestinationBottomLayoutListener : SearchBottomLayout.OnDestinationBottomLayoutListener {
        override fun onConfirmClicked() {
            // Confirm is only forwarded; nothing happens when no listener is set.
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onCardConfirm()
            }
        }

        override fun onAddressClicked() {
            if (searchView != null) {
                // Enables search, then saves the shown address into selectParam as
                // searchTargetAddress. The sug search receives this updated param.
                searchView.setSearchEnable(true)
            }

            if (curCommonAddressResult != null) {
                selectParam.searchTargetAddress = curCommonAddressResult!!.rpcPoi.base_info
            }

            //search to search
            if (onSugSearchListener != null) {
                onSugSearchListener.onSugSearch(selectParam)
            }
        }

        override fun onCallBubbleClicked() {
            // Forwarded only when a listener is registered.
            if (callCarCancelBubbleClickListener != null) {
                callCarCancelBubbleClickListener.onClick()
            }
        }
    }

    companion object {
        private const val TAG = "MapSearchPoiPage"

        /**
         * Used for the left and right best-view padding and as the base of the top padding.
         */
        private const val DEFAULT_BEST_VIEW_PADDING = 20

        /**
         * Shared by every instance; each page's init block overwrites it with the card's dp(400)
         * value, so 700 holds only before the first page is built.
         */
        private var cardDefaultHeight = 700
    }

    /**
     * This block is last in the class, so the listener property is already built when it runs. The
     * card receives a clone of the select param, and the first presenter is created here.
     */
    init {
        cardDefaultHeight = AddressUtil.dp(mBottomConfirmCard.context, 400f)
        mBottomConfirmCard.setOnDestinationBottomLayoutListener(mOnDestinationBottomLayoutListener)
        mBottomConfirmCard.setPoiSelectParam(mPoiSelectParam.clone())
        initSearchPin()
    }
}
