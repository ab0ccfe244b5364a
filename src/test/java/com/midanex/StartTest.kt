package com.midanex

import android.app.Activity
import android.content.Intent
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.midanex.activity.ChatListActivity

import io.rong.imkit.conversationlist.ConversationListFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherIntentOpensTheConversationList() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApplication)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER))
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get() as FragmentActivity

        assertEquals(ChatListActivity::class.java, activity.javaClass)
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.conversationFv) is ConversationListFragment)
        activity.findViewById<ImageView>(R.id.backIv).performClick()
        assertTrue(activity.isFinishing)
    }
}
