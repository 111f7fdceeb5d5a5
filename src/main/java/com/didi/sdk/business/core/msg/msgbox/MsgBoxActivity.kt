package com.didi.sdk.business.core.msg.msgbox

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.core.msg.R
import fj.MsgViewModel
import gj.ParamsManager
import gj.RequestParams
import home.msg.HomeMsgRouter

/**
 * The message box: the tabs, the messages of the current tab (title and text) and a footer that
 * loads the next page.
 */
class MsgBoxActivity : FragmentActivity() {

    private val paramsManager = ParamsManager()
    private lateinit var viewModel: MsgViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.hh_msg_box_title)
        val tabs = TextView(this)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val empty = TextView(this)
        val footer = TextView(this)
        setContentView(ScrollView(this).apply {
            addView(LinearLayout(this@MsgBoxActivity).apply {
                orientation = LinearLayout.VERTICAL
                addView(tabs)
                addView(list)
                addView(empty)
                addView(footer)
            })
        })
        viewModel = ViewModelProvider(this).get(MsgViewModel::class.java)
        viewModel.tabs.observe(this) { data -> tabs.text = data.joinToString("  ") { it.mName ?: "" } }
        viewModel.emptyShowing.observe(this) { shown -> if (shown) empty.setText(R.string.hh_msg_box_empty) }
        viewModel.homeMsgList.observe(this) { msgs ->
            list.removeAllViews()
            for (msg in msgs) {
                list.addView(TextView(this).apply {
                    text = getString(R.string.hh_msg_box_item, msg.mTitle ?: "", msg.mText ?: "")
                    // A tap opens where the message points (its portal).
                    setOnClickListener { HomeMsgRouter.dispatchAction(this@MsgBoxActivity, msg, HomeMsgRouter.TYPE_THREE) }
                })
            }
        }
        viewModel.moreType.observe(this) { type ->
            footer.text = when (type) {
                MsgViewModel.SHOW_LOAD_MORE -> getString(R.string.hh_msg_box_load_more)
                MsgViewModel.SHOW_NO_MORE -> getString(R.string.hh_msg_box_no_more)
                else -> ""
            }
        }
        footer.setOnClickListener {
            if (viewModel.moreType.value == MsgViewModel.SHOW_LOAD_MORE) {
                viewModel.setup(paramsManager, RequestParams(viewModel.mTabType, 1, paramsManager.getCurrentPage() + 1))
            }
        }
        viewModel.setup(paramsManager, RequestParams(0, 2, 1))
    }
}
