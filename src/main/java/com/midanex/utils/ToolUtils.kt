package com.midanex.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

object ToolUtils {
    fun HideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The navigation bar's height where the bar takes room from the screen, else 0.
     */
    fun getNavigationBarHeightIfRoom(context: Context): Int {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val real = DisplayMetrics()
        val shown = DisplayMetrics()
        display.getRealMetrics(real)
        display.getMetrics(shown)
        return real.heightPixels - shown.heightPixels
    }
}
