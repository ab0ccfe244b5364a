package com.midanex.utils

import android.app.Activity

import java.util.Stack

/**
 * The stack of open activities.
 */
class AppManager private constructor() {
    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * Removes the activity from the stack and finishes it unless it is finishing already.
     */
    fun finishActivity(activity: Activity) {
        activityStack.remove(activity)
        if (!activity.isFinishing) {
            activity.finish()
        }
    }

    companion object {
        private val instance = AppManager()

        fun getInstance() = instance
    }
}
