/*
 * Hosts the messaging library's conversation fragment under a custom title bar and fills that
 * title from the server. initData reads the conversation type and target id from the launching
 * intent. For "group" it shows the settings button and loads the community name; for any other
 * type it shows the feedback button and loads the user's nickname. Both lookups wait until
 * MainApplication.BaseUrl is non-blank. A BaseUrlEvent on the event bus reruns initData, so
 * registration in initView and unregistration in onDestroy bracket the screen's life.
 */
package com.midanex.activity

import android.content.Intent
import android.view.Gravity
import android.view.View

import com.midanex.MainApplication
import com.midanex.R
import com.midanex.entity.RongCludDetailBean
import com.midanex.entity.SocialCommunityBean
import com.midanex.event.BaseUrlEvent
import com.midanex.utils.FeedBackPopWindow
import com.midanex.utils.ToolUtils
import com.midanex.utils.http.BaseObserver
import com.midanex.utils.http.RetrofitFactory
import com.midanex.utils.http.exception.ApiException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.rong.imkit.conversation.ConversationFragment

import kotlinx.android.synthetic.main.rc_private_chat_activity.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
desc   : 融云会话页面
 */
class PrivateChatActivity : BaseActivity(), View.OnClickListener {
    /**
     * Defaults to empty; only "group" is handled specially, so any other value, empty included,
     * takes the one-to-one path.
     */
    var conversationType: String = ""   //会话类型
    var targetId: String = ""  // 目标 Id
    override fun getContentView(): Int {
        return R.layout.rc_private_chat_activity
    }

    override fun initView() {
        // Needed for onBaseUrlEvent to be delivered; it is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this)
        val conversationFragment = ConversationFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // replace swaps out any fragment already in the container rather than stacking a second
        // one.
        transaction.replace(R.id.conversationFv, conversationFragment)
        transaction.commit()
    }

    override fun initListener() {
        backIv.setOnClickListener(this)
        personTv.setOnClickListener(this)
        settingTv.setOnClickListener(this)
        feedBackIv.setOnClickListener(this)
    }

    override fun initData() {
        // Without this extra, conversationType keeps its current value and both buttons keep the
        // visibility set by the layout.
        if (intent.hasExtra("ConversationType")) {
            conversationType = intent.getStringExtra("ConversationType")
            if (conversationType == "group") {
                settingTv.visibility = View.VISIBLE
                feedBackIv.visibility = View.GONE
            } else {
                settingTv.visibility = View.GONE
                feedBackIv.visibility = View.VISIBLE
            }
        }
        targetId = intent.getStringExtra("targetId")
        // Example: type "group" with a non-blank id and BaseUrl set calls getSocialCommunity; any
        // other type with the same conditions calls getUserName. A null or blank BaseUrl skips
        // both until a BaseUrlEvent arrives.
        if (conversationType == "group") {
            if (!targetId.isNullOrBlank()) {
                if (MainApplication.BaseUrl != null && !MainApplication.BaseUrl!!.isBlank()) {
                    getSocialCommunity(targetId)
                }
            }
        } else {
            if (!targetId.isNullOrBlank()) {
                if (MainApplication.BaseUrl != null && !MainApplication.BaseUrl!!.isBlank()) {
                    getUserName(targetId)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The back button closes the chat screen.
            com.jushispoc.MidaNexApp.R.id.backIv -> this@PrivateChatActivity.finish()
            com.jushispoc.MidaNexApp.R.id.personTv -> {

            }
            com.jushispoc.MidaNexApp.R.id.feedBackIv -> {
                ToolUtils.HideKeyboard(feedBackIv)
                showFeedBackPop()
            }
            com.jushispoc.MidaNexApp.R.id.settingTv -> {
                // The settings screen gets the same target and type, so it acts on the open
                // conversation.
                startActivity(Intent(this@PrivateChatActivity, SettingActivity::class.java)
                        .putExtra("targetId", targetId)
                        .putExtra("conversationType", conversationType))
            }
        }
    }

    private fun getUserName(targetId: String) {
        // bindToLifecycle ties the request to this activity. The call runs on the io scheduler,
        // and results come back on the main thread because onSuccess writes to titleTv.
        RetrofitFactory.getFactory().createService().getUserDescByUserId(targetId)
                .compose(bindToLifecycle<RongCludDetailBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<RongCludDetailBean>(this) {
                    // The title changes only when bean, data and nickName are all non-null;
                    // otherwise it keeps its previous text.
                    override fun onSuccess(bean: RongCludDetailBean?) {
                        if (bean != null) {
                            if (bean.data != null) {
                                if (bean.data.nickName != null) {
                                    titleTv.text = bean.data.nickName
                                }
                            }
                        }
                    }

                    // A failed lookup leaves the title unchanged.
                    override fun onFail(e: ApiException) {

                    }

                })
    }

    private fun getSocialCommunity(targetId: String) {
        RetrofitFactory.getFactory().createService().getSocialCommunity(targetId)
                .compose(bindToLifecycle<SocialCommunityBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<SocialCommunityBean>(this) {
                    // As with the nickname, each level must be non-null before communityName
                    // replaces the title.
                    override fun onSuccess(bean: SocialCommunityBean?) {
                        if (bean != null) {
                            if (bean.data != null) {
                                if (bean.data.communityName != null) {
                                    titleTv.text = bean.data.communityName
                                }
                            }
                        }
                    }

                    override fun onFail(e: ApiException) {

                    }

                })
    }

    /**
     * Kept as a field so the click listener passed into the popup can dismiss that same popup.
     */
    var feedbackPop: FeedBackPopWindow? = null
    /**
     * 显示FeedBackPop
     */
    private fun showFeedBackPop() {
        // A new popup is built on every tap of the feedback button.
        feedbackPop = FeedBackPopWindow(this@PrivateChatActivity, View.OnClickListener { view ->
            when (view.id) {
                R.id.btn_feedback -> {
                    startActivity(Intent(this@PrivateChatActivity, FeedBackActivity::class.java))
                    feedbackPop?.dismiss()
                }
                R.id.btn_cancel -> {
                    feedbackPop?.dismiss()
                }
            }

        })
        if (feedbackPop != null) {
            // Centered on allLl, with a negative y offset equal to the height from
            // getNavigationBarHeightIfRoom, which moves it up by that amount.
            feedbackPop?.showAtLocation(allLl, Gravity.CENTER, 0, -ToolUtils.getNavigationBarHeightIfRoom(this@PrivateChatActivity))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaseUrlEvent(event: BaseUrlEvent) {
        // Rerunning initData rereads the intent and retries the title lookup, since BaseUrl may
        // now be set.
        initData()
    }

    override fun onDestroy() {
        // Calls MainApplication.getUnreadCount when the chat screen is destroyed, before leaving
        // the event bus.
        MainApplication.getUnreadCount()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
