package com.midanex.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.midanex.R

/**
 * The report popup; clicks on its two buttons go to the listener.
 */
class FeedBackPopWindow(activity: Activity, listener: View.OnClickListener) : PopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.pop_feedback, null),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    init {
        contentView.findViewById<View>(R.id.btn_feedback).setOnClickListener(listener)
        contentView.findViewById<View>(R.id.btn_cancel).setOnClickListener(listener)
    }
}
