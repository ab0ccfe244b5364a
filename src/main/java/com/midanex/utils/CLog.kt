package com.midanex.utils

import android.util.Log

import vellador.zhixing.com.vellador.utils.ConstantUtils

object CLog {
    fun e(tag: String, msg: String) {
        if (ConstantUtils.IS_DEBUG) {
            Log.e(tag, msg)
        }
    }
}
