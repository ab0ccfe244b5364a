package com.midanex

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView

import com.midanex.activity.FeedBackActivity
import com.midanex.activity.PrivateChatActivity
import com.midanex.activity.SettingActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ChatPageTest {
    @get:Rule
    val api = ApiServerRule()
    private val opened = mutableListOf<ActivityController<PrivateChatActivity>>()

    @After
    fun closeActivities() {
        opened.forEach { it.pause().stop().destroy() }
    }

    private fun open(type: String, targetId: String): PrivateChatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PrivateChatActivity::class.java)
            .putExtra("ConversationType", type).putExtra("targetId", targetId)
        return Robolectric.buildActivity(PrivateChatActivity::class.java, intent).setup().also { opened.add(it) }.get()
    }

    private fun PrivateChatActivity.view(id: Int) = findViewById<View>(id)

    private fun PrivateChatActivity.title() = findViewById<TextView>(R.id.titleTv).text.toString()

    @Test
    fun privateChatShowsReportAndTheNickname() {
        val activity = open("private", "u1001")
        assertEquals(View.VISIBLE, activity.view(R.id.feedBackIv).visibility)
        assertEquals(View.GONE, activity.view(R.id.settingTv).visibility)
        assertEquals("林小雨", activity.title())
    }

    @Test
    fun groupChatShowsSettingsAndTheGroupName() {
        val activity = open("group", "g12")
        assertEquals(View.GONE, activity.view(R.id.feedBackIv).visibility)
        assertEquals(View.VISIBLE, activity.view(R.id.settingTv).visibility)
        assertEquals("周末骑行群", activity.title())
    }

    @Test
    fun titleWaitsForTheBaseUrl() {
        MainApplication.BaseUrl = null
        val activity = open("private", "u1002")
        assertEquals(0, api.server.requestCount)
        assertEquals("聊天", activity.title())
        MainApplication.BaseUrl = api.url
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("陈默", activity.title())
    }

    @Test
    fun unknownIdKeepsTheLayoutTitle() {
        val activity = open("group", "g404")
        assertEquals(1, api.server.requestCount)
        assertEquals("聊天", activity.title())
    }

    @Test
    fun settingsOpenOnTheGroup() {
        val activity = open("group", "g12")
        activity.view(R.id.settingTv).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, started.component!!.className)
        assertEquals("g12", started.getStringExtra("targetId"))
    }

    @Test
    fun reportPopupOpensTheReportOrCloses() {
        val activity = open("private", "u1003")
        activity.view(R.id.feedBackIv).performClick()
        assertTrue(activity.feedbackPop!!.isShowing)
        activity.feedbackPop!!.contentView.findViewById<View>(R.id.btn_feedback).performClick()
        assertEquals(FeedBackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(activity.feedbackPop!!.isShowing)

        activity.view(R.id.feedBackIv).performClick()
        activity.feedbackPop!!.contentView.findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(activity.feedbackPop!!.isShowing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
