package com.midanex

import android.app.Application

import com.midanex.entity.UnReadMessageBean
import com.midanex.event.BaseUrlEvent

import io.rong.imlib.RongIMClient

import org.greenrobot.eventbus.EventBus

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        BaseUrl = getString(R.string.base_url)
    }

    companion object {
        /**
         * The API's base URL; setting it posts a BaseUrlEvent, so pages that waited for it ask
         * again.
         */
        var BaseUrl: String? = null
            set(value) {
                field = value
                EventBus.getDefault().post(BaseUrlEvent())
            }

        /**
         * Asks the IM SDK for the total unread count and posts it as an UnReadMessageBean.
         */
        fun getUnreadCount() {
            RongIMClient.getInstance().getTotalUnreadCount(object : RongIMClient.ResultCallback<Int>() {
                override fun onSuccess(count: Int?) {
                    EventBus.getDefault().post(UnReadMessageBean(count ?: 0))
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                }
            })
        }
    }
}
