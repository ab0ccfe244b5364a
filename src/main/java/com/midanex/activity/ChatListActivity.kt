package com.midanex.activity

import android.view.View
import android.widget.ImageView

import com.midanex.MainApplication
import com.midanex.R

import io.rong.imkit.conversationlist.ConversationListFragment

class ChatListActivity:BaseActivity() {

    override fun initData() {

    }

    override fun initView() {
        val listFragment = ConversationListFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The conversation list fills the conversationFv container; commit() applies it
        // asynchronously.
        fragmentTransaction.replace(R.id.conversationFv, listFragment)
        fragmentTransaction.commit()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener(this)
    }

    override fun getContentView(): Int {
        return R.layout.rc_chat_list_activity
    }
    override fun onClick(v: View?) {
        when(v?.id){
            // The ids are matched through the com.jushispoc.MidaNexApp R class while listeners
            // were registered with com.midanex.R ids, so the two must resolve to the same values
            // for clicks to match.
            com.jushispoc.MidaNexApp.R.id.backIv ->{
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Refreshes the unread count on leaving, since reading conversations here may have changed
        // it.
        MainApplication.getUnreadCount()
        super.onDestroy();
    }
}
