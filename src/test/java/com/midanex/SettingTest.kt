package com.midanex

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.midanex.activity.FeedBackActivity
import com.midanex.activity.SettingActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @get:Rule
    val api = ApiServerRule()

    private fun open(targetId: String): SettingActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java).putExtra("targetId", targetId)
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
    }

    private fun SettingActivity.grid() = findViewById<RecyclerView>(R.id.personRv)

    /** The grid's last tile: its icon resource and the tile itself. */
    private fun SettingActivity.lastTile(): Pair<Int, View> {
        ShadowLooper.idleMainLooper()
        val grid = grid()
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 2000)
        val tile = grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - 1)!!.itemView
        return shadowOf(tile.findViewById<ImageView>(R.id.photoIv).drawable).createdFromResId to tile
    }

    @Test
    fun largeGroupShowsNineMembersAndExpandsAndCollapses() {
        val activity = open("g12")
        assertEquals("周末骑行群", activity.findViewById<TextView>(R.id.groupNameTv).text.toString())
        assertEquals("群聊成员（12人）", activity.findViewById<TextView>(R.id.personNumTv).text.toString())
        assertEquals(10, activity.grid().adapter!!.itemCount)
        val (expandIcon, expand) = activity.lastTile()
        assertEquals(R.mipmap.icon_setting, expandIcon)

        expand.performClick()
        assertEquals(13, activity.grid().adapter!!.itemCount)
        val (collapseIcon, collapse) = activity.lastTile()
        assertEquals(R.mipmap.icon_retract, collapseIcon)

        collapse.performClick()
        assertEquals(10, activity.grid().adapter!!.itemCount)
        assertEquals(R.mipmap.icon_setting, activity.lastTile().first)
    }

    @Test
    fun smallGroupShowsEveryMemberAndNoTile() {
        val activity = open("g3")
        assertEquals("群聊成员（3人）", activity.findViewById<TextView>(R.id.personNumTv).text.toString())
        assertEquals(3, activity.grid().adapter!!.itemCount)
    }

    @Test
    fun doNotDisturbIsStoredPerGroup() {
        val first = open("g3")
        val switch = first.findViewById<Switch>(R.id.noticeSwitch)
        assertTrue(!switch.isChecked)
        switch.performClick()
        first.finish()

        val second = open("g3")
        val reopened = second.findViewById<Switch>(R.id.noticeSwitch)
        assertTrue(reopened.isChecked)
        assertTrue(!open("g12").findViewById<Switch>(R.id.noticeSwitch).isChecked)
        reopened.performClick()
        assertTrue(!open("g3").findViewById<Switch>(R.id.noticeSwitch).isChecked)
    }

    @Test
    fun reportOpensAndBackCloses() {
        val activity = open("g12")
        activity.findViewById<View>(R.id.feedBackTv).performClick()
        assertEquals(FeedBackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.backIv).performClick()
        assertTrue(activity.isFinishing)
    }
}
