package com.midanex

import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.midanex.activity.FeedBackActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedBackTest {
    private val rows = listOf(R.id.oneLl, R.id.twoLl, R.id.threeLl, R.id.fourLl, R.id.fiveLl, R.id.sixLl, R.id.sevenLl, R.id.eightLl)
    private val icons = listOf(R.id.oneIv, R.id.twoIv, R.id.threeIv, R.id.fourIv, R.id.fiveIv, R.id.sixIv, R.id.sevenIv, R.id.eightIv)
    private val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun icon(index: Int) = shadowOf(activity.findViewById<ImageView>(icons[index]).drawable).createdFromResId

    @Test
    fun reasonsAreExclusive() {
        click(rows[2])
        click(rows[5])
        for (i in rows.indices) {
            assertEquals(if (i == 5) R.mipmap.icon_gx else R.mipmap.icon_wx, icon(i))
        }
    }

    @Test
    fun sendWithAReasonReportsAndCloses() {
        click(rows[0])
        click(R.id.sendTv)
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sendWithNoReasonIsRefused() {
        click(R.id.sendTv)
        assertEquals("请选择举报内容", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun reasonEightNeedsText() {
        click(rows[7])
        activity.findViewById<EditText>(R.id.editTv).setText("  ")
        click(R.id.sendTv)
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.findViewById<EditText>(R.id.editTv).setText("刷屏")
        click(R.id.sendTv)
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
