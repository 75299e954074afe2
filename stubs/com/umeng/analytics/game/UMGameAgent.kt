// Stand-in for Umeng game analytics: logs each call.
package com.umeng.analytics.game

import android.content.Context
import android.util.Log

object UMGameAgent {
    fun onResume(context: Context) {
        Log.i("UMGameAgent", "onResume ${context.javaClass.name}")
    }

    fun onPause(context: Context) {
        Log.i("UMGameAgent", "onPause ${context.javaClass.name}")
    }
}
