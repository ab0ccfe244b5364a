/*
 * Runs a group chat's settings screen: a grid of members, the group name and a do-not-disturb
 * switch for the group conversation whose id comes in the launching intent. initData reads that
 * id, then loads the members over a Retrofit call and asks the Rong IM client for the current
 * notification status. The member callback fills allList and a trimmed list that the grid adapter
 * shows. With more than nine members the grid holds nine plus a marker item; tapping it swaps in
 * the full list with a collapse marker, and tapping that trims the list back. Taps on the switch
 * send the new status to the IM client, whose callback sets the switch again.
 */
package com.midanex.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.midanex.R
import com.midanex.entity.SocialCommunityBean
import com.midanex.utils.BaseRecyclerAdapter
import com.midanex.utils.CLog
import com.midanex.utils.FeedBackPopWindow
import com.midanex.utils.SmartViewHolder
import com.midanex.utils.ToolUtils
import com.midanex.utils.http.BaseObserver
import com.midanex.utils.http.RetrofitFactory
import com.midanex.utils.http.exception.ApiException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

class SettingActivity : BaseActivity() {

    private var adapter: BaseRecyclerAdapter<SocialCommunityBean.Data.Member>? = null
    var gridLayoutManager: GridLayoutManager? = null
    var feedbackPop: FeedBackPopWindow? = null

    /**
     * list is what the grid shows and may end with a marker item; allList keeps every member from
     * the last load and is the source that both expand and collapse rebuild list from.
     */
    var targetId = ""
    var list = mutableListOf<SocialCommunityBean.Data.Member>()
    var allList = mutableListOf<SocialCommunityBean.Data.Member>()

    override fun initView() {
        // Five columns, so nine members plus the marker fill exactly two rows.
        gridLayoutManager = GridLayoutManager(this@SettingActivity, 5)
        gridLayoutManager?.orientation = GridLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.personRv).layoutManager = gridLayoutManager
        // The adapter is built over the list field itself, which the click handlers clear and
        // refill before passing it to refresh.
        adapter = object :
            BaseRecyclerAdapter<SocialCommunityBean.Data.Member>(list, R.layout.item_person_photo, null) {
            override fun onBindViewHolder(
                holder: SmartViewHolder?,
                model: SocialCommunityBean.Data.Member?,
                position: Int
            ) {
                // A blank or null rank or name is bound as an empty string, so a reused item view
                // does not keep text from an earlier member.
                if (!model?.communityRank.isNullOrBlank()) {
                    holder?.text(R.id.tagTv, model?.communityRank)
                } else {
                    holder?.text(R.id.tagTv, "")
                }
                if (!model?.insertName.isNullOrBlank()) {
                    holder?.text(R.id.nameTv, model?.insertName)
                } else {
                    holder?.text(R.id.nameTv, "")
                }

                // insertPortrait doubles as a marker. "001" is the expand item added after the
                // first nine members and "002" is the collapse item added after the full list; any
                // other non-blank value is loaded as an image URL.
                if (model?.insertPortrait == "001") {
                    (holder?.findViewById(R.id.photoIv) as ImageView)
                        .setImageResource(R.mipmap.icon_setting)
                } else if (model?.insertPortrait == "002") {
                    (holder?.findViewById(R.id.photoIv) as ImageView)
                        .setImageResource(R.mipmap.icon_retract)
                } else {
                    // A member with no portrait gets a fixed default image, also cropped to a
                    // circle.
                    if (model?.insertPortrait.isNullOrBlank()) {
                        Glide.with(this@SettingActivity)
                            .load("https://assets.example/logo.png")
                            .transform(CircleCrop())
                            .into(holder?.findViewById(R.id.photoIv) as ImageView)
                    } else {
                        Glide.with(this@SettingActivity)
                            .load(model?.insertPortrait)
                            .transform(CircleCrop())
                            .into(holder?.findViewById(R.id.photoIv) as ImageView)
                    }
                }
                // Only the two marker items react to a tap; a real member's click falls through
                // both branches and does nothing.
                holder?.findViewById<View>(R.id.itemLl)!!.setOnClickListener {
                    if (model?.insertPortrait == "001") {
                        // Expand shows every member, then the collapse marker. With 14 members the
                        // grid goes from 10 items (9 plus the marker) to 15.
                        list.clear()
                        list.addAll(allList)
                        SocialCommunityBean.Data.Member().apply {
                            insertPortrait = "002"
                            list.add(this)
                        }
                        refresh(list)
                    } else if (model?.insertPortrait == "002") {
                        list.clear()
                        // Collapse repeats the trimming done in getSocialCommunity. With 14
                        // members the grid goes back to 10 items, while nine or fewer members are
                        // shown without any marker.
                        if (allList.size > 9) {
                            list.addAll(allList.subList(0, 9))
                            SocialCommunityBean.Data.Member().apply {
                                insertPortrait = "001"
                                list.add(this)
                            }
                        } else {
                            list.addAll(allList)
                        }
                        refresh(list)
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.personRv).adapter = adapter
    }

    /**
     * Each listener is this activity, so these three taps land in onClick.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener(this)
        findViewById<Switch>(R.id.noticeSwitch).setOnClickListener(this)
        findViewById<TextView>(R.id.feedBackTv).setOnClickListener(this)
    }

    override fun initData() {
        // Without a targetId extra, neither the members nor the notification status are requested.
        if (intent.hasExtra("targetId")) {
            targetId = intent.getStringExtra("targetId")
            getSocialCommunity(targetId)

            //获取消息免打扰状态
            RongIMClient.getInstance().getConversationNotificationStatus(
                Conversation.ConversationType.GROUP,
                targetId,
                object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    // The switch is updated inside runOnUiThread, and only DO_NOT_DISTURB turns it
                    // on.
                    override fun onSuccess(status: Conversation.ConversationNotificationStatus?) {
                        runOnUiThread {
                            findViewById<Switch>(R.id.noticeSwitch).isChecked =
                                (status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)
                            CLog.e("AA", "初始化消息免打扰==========" + findViewById<Switch>(R.id.noticeSwitch).isChecked)
                        }
                    }

                    // A failed query leaves the switch unchanged.
                    override fun onError(errorCode: RongIMClient.ErrorCode) {
                    }
                })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.jushispoc.MidaNexApp.R.id.backIv -> {
                finish()
            }
            com.jushispoc.MidaNexApp.R.id.feedBackTv -> {
                ToolUtils.HideKeyboard(findViewById<TextView>(R.id.feedBackTv))
                startActivity(Intent(this@SettingActivity, FeedBackActivity::class.java))
            }
            com.jushispoc.MidaNexApp.R.id.noticeSwitch -> {
                // A Switch flips its checked state before its click listener runs, so isChecked is
                // already the state the user asked for. Checked requests do-not-disturb (1), and
                // unchecked requests normal notifications (2).
                if (findViewById<Switch>(R.id.noticeSwitch).isChecked) {
                    CLog.e("AA", "设置消息免打扰")
                    setNotificationStatus(1)
                } else {
                    CLog.e("AA", "关闭消息免打扰")
                    setNotificationStatus(2)
                }
            }
        }
    }

    override fun getContentView() = R.layout.activity_setting

    /**
     * 群成员信息
     */
    fun getSocialCommunity(id: String) {
        // bindToLifecycle ties the request to this activity's lifecycle. The call runs on the io
        // scheduler and its result is handled on the main thread, where the views are touched.
        RetrofitFactory.getFactory().createService()
            .getSocialCommunity(id)
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<SocialCommunityBean>(this@SettingActivity) {
                override fun onSuccess(bean: SocialCommunityBean?) {
                    bean?.data?.let {
                        it.communityName?.let {
                            findViewById<TextView>(R.id.groupNameTv).text = it
                        }
                        it.memberList?.let {
                            // allList is replaced, not appended to, so a repeat load does not
                            // double the members.
                            allList.clear()
                            allList.addAll(it)
                            // The heading counts every member, not the trimmed grid.
                            findViewById<TextView>(R.id.personNumTv).text = "群聊成员（${it.size}人）"
                            list.clear()
                            // More than nine members gives the first nine plus the expand marker,
                            // so 12 members make 10 grid items. Exactly nine are shown as they
                            // are, with no marker.
                            if (it.size > 9) {
                                list.addAll(it.subList(0, 9))
                                SocialCommunityBean.Data.Member().apply {
                                    insertPortrait = "001"
                                    list.add(this)
                                }
                            } else {
                                list.addAll(it)
                            }
                            adapter?.refresh(list)
                        }
                    }
                }

                // A failed load leaves the screen as it was.
                override fun onFail(t: ApiException?) {
                }
            })
    }

    /**
     * 设置消息免打扰
     */
    fun setNotificationStatus(type: Int) {
        // Any type other than 1 maps to NOTIFY, so the 2 passed by onClick is just one of the
        // values that turn do-not-disturb off.
        var status = if (type == 1)
            Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
        else
            Conversation.ConversationNotificationStatus.NOTIFY
        RongIMClient.getInstance()
            .setConversationNotificationStatus(
                Conversation.ConversationType.GROUP,
                targetId,
                status,
                object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus?>() {
                    // The switch follows the status the client reports back in this callback, not
                    // the one requested.
                    override fun onSuccess(status: Conversation.ConversationNotificationStatus?) {
                        if (status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                            CLog.e("AA", "设置消息免打扰成功")
                            findViewById<Switch>(R.id.noticeSwitch).isChecked = true
                        } else {
                            CLog.e("AA", "关闭消息免打扰成功")
                            findViewById<Switch>(R.id.noticeSwitch).isChecked = false
                        }
                    }

                    // On error the change did not apply, so the switch goes back to the state it
                    // had before the tap.
                    override fun onError(errorCode: RongIMClient.ErrorCode) {
                        findViewById<Switch>(R.id.noticeSwitch).isChecked = type != 1
                    }
                })
    }

    /**
     * 显示意见反馈弹框
     */
    private fun showFeedBackPop() {
        // Both buttons only dismiss the popup.
        feedbackPop = FeedBackPopWindow(this@SettingActivity, View.OnClickListener {
            when (it.id) {
                R.id.btn_cancel -> {
                    feedbackPop?.dismiss()
                }
                R.id.btn_feedback -> {
                    feedbackPop?.dismiss()
                }
            }
        })
        // The popup is centred over the root layout and moved up by whatever
        // getNavigationBarHeightIfRoom returns.
        feedbackPop?.showAtLocation(
            findViewById<LinearLayout>(R.id.allLl),
            Gravity.CENTER,
            0, -ToolUtils.getNavigationBarHeightIfRoom(this@SettingActivity)
        )
    }
}
