package com.midanex

import android.content.Intent

import com.midanex.activity.ChatListActivity
import com.midanex.activity.PrivateChatActivity
import com.midanex.entity.UnReadMessageBean

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UnreadCountTest {
    private val posted = mutableListOf<Int>()

    @Subscribe
    fun onUnread(bean: UnReadMessageBean) {
        posted.add(bean.unreadCount)
    }

    @Test
    fun leavingAPageAfterReadingPostsWhatIsLeftUnread() {
        val client = RongIMClient.getInstance()
        repeat(2) { client.deliverMessage(Conversation.ConversationType.PRIVATE, "u1001") }
        repeat(3) { client.deliverMessage(Conversation.ConversationType.GROUP, "g3") }
        MainApplication.BaseUrl = null
        EventBus.getDefault().register(this)
        try {
            Robolectric.buildActivity(ChatListActivity::class.java).setup().pause().stop().destroy()
            val chat = Intent(RuntimeEnvironment.getApplication(), PrivateChatActivity::class.java)
                .putExtra("ConversationType", "private").putExtra("targetId", "u1001")
            Robolectric.buildActivity(PrivateChatActivity::class.java, chat).setup().pause().stop().destroy()
        } finally {
            EventBus.getDefault().unregister(this)
        }
        assertEquals(listOf(5, 3), posted)
    }
}
