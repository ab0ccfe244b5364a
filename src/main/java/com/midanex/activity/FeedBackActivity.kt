/*
 * Report screen with eight choices that behave as a single-choice group. Each row click clears
 * every flag and icon through setDefault, then marks the clicked row. Pressing send hides the
 * keyboard and validates the choice before showing a success toast and closing. The selection
 * lives only in the eight boolean fields, which the send branch reads.
 */
package com.midanex.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.midanex.R
import com.midanex.utils.ToolUtils

class FeedBackActivity : BaseActivity(){
    override fun initView() {

    }

    /**
     * There is one flag per row. After any row click exactly one flag is true, and all are false
     * until the first click.
     */
    private var eightIsCheck = false
    private var fiveIsCheck = false
    private var fourIsCheck = false
    private var oneIsCheck = false
    private var sevenIsCheck = false
    private var sixIsCheck = false
    private var threeIsCheck = false
    private var twoIsCheck = false

    /**
     * super already calls init with the shared light-grey status bar color, so setting white and
     * calling init again makes this screen's status bar white instead.
     */
    override fun initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(true)
        mImmersionBar.init();
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.oneLl).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.twoLl).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.threeLl).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.fourLl).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.fiveLl).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.sixLl).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.sevenLl).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.eightLl).setOnClickListener(this)
        findViewById<TextView>(R.id.sendTv).setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun getContentView(): Int {
        return R.layout.feedback_activity
    }

    /**
     * Resets all eight flags and swaps every row icon back to icon_wx, so the caller can then mark
     * a single row.
     */
    private fun setDefault(){
        oneIsCheck = false
        twoIsCheck = false
        threeIsCheck = false
        fourIsCheck = false
        fiveIsCheck = false
        sixIsCheck = false
        sevenIsCheck = false
        eightIsCheck = false
        findViewById<ImageView>(R.id.oneIv).setImageResource(R.mipmap.icon_wx)
        findViewById<ImageView>(R.id.twoIv).setImageResource(R.mipmap.icon_wx)
        findViewById<ImageView>(R.id.threeIv).setImageResource(R.mipmap.icon_wx)
        findViewById<ImageView>(R.id.fourIv).setImageResource(R.mipmap.icon_wx)
        findViewById<ImageView>(R.id.fiveIv).setImageResource(R.mipmap.icon_wx)
        findViewById<ImageView>(R.id.sixIv).setImageResource(R.mipmap.icon_wx)
        findViewById<ImageView>(R.id.sevenIv).setImageResource(R.mipmap.icon_wx)
        findViewById<ImageView>(R.id.eightIv).setImageResource(R.mipmap.icon_wx)
    }

    override fun onClick(v: View?) {
        // Back and the rows are registered in initListener. A null or unmatched id matches no
        // branch, so nothing happens.
        when(v?.id){
            com.jushispoc.MidaNexApp.R.id.backIv ->{
                finish()
            }
            com.jushispoc.MidaNexApp.R.id.oneLl->{
                setDefault()
                oneIsCheck = true
                findViewById<ImageView>(R.id.oneIv).setImageResource(R.mipmap.icon_gx)
            }
            com.jushispoc.MidaNexApp.R.id.twoLl->{
                setDefault()
                twoIsCheck = true
                findViewById<ImageView>(R.id.twoIv).setImageResource(R.mipmap.icon_gx)
            }
            com.jushispoc.MidaNexApp.R.id.threeLl->{
                // Example: with row one selected, tapping row three clears oneIsCheck and its icon
                // here, then sets threeIsCheck and shows icon_gx on threeIv only.
                setDefault()
                threeIsCheck = true
                findViewById<ImageView>(R.id.threeIv).setImageResource(R.mipmap.icon_gx)
            }
            com.jushispoc.MidaNexApp.R.id.fourLl->{
                setDefault()
                fourIsCheck = true
                findViewById<ImageView>(R.id.fourIv).setImageResource(R.mipmap.icon_gx)
            }
            com.jushispoc.MidaNexApp.R.id.fiveLl->{
                setDefault()
                fiveIsCheck = true
                findViewById<ImageView>(R.id.fiveIv).setImageResource(R.mipmap.icon_gx)
            }
            com.jushispoc.MidaNexApp.R.id.sixLl->{
                setDefault()
                sixIsCheck = true
                findViewById<ImageView>(R.id.sixIv).setImageResource(R.mipmap.icon_gx)
            }
            com.jushispoc.MidaNexApp.R.id.sevenLl->{
                setDefault()
                sevenIsCheck = true
                findViewById<ImageView>(R.id.sevenIv).setImageResource(R.mipmap.icon_gx)
            }
            com.jushispoc.MidaNexApp.R.id.eightLl->{
                setDefault()
                eightIsCheck = true
                findViewById<ImageView>(R.id.eightIv).setImageResource(R.mipmap.icon_gx)
            }
            com.jushispoc.MidaNexApp.R.id.sendTv->{
                //取消键盘
                ToolUtils.HideKeyboard(findViewById<TextView>(R.id.sendTv))
                // The eighth choice is the only one that requires text. With it selected, a blank
                // or whitespace-only editTv shows a prompt to enter the report content and returns
                // early.
                if(eightIsCheck){
                    if(findViewById<EditText>(R.id.editTv).text.toString().isBlank()){
                        Toast.makeText(this, "请输入举报内容", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                // This runs after the text check. Rows only ever become true one at a time, so
                // this branch is reachable only before the first row click, and it asks the user
                // to choose a report item.
                if(oneIsCheck == false && twoIsCheck == false && threeIsCheck == false && fourIsCheck == false && fiveIsCheck == false
                    && sixIsCheck == false && sevenIsCheck == false && eightIsCheck == false){
                    Toast.makeText(this, "请选择举报内容", Toast.LENGTH_SHORT).show()
                    return
                }
                // Both checks have passed, so a toast confirms that the report was received and
                // the screen closes.
                Toast.makeText(this, "举报成功，我们会尽快处理", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }
}
