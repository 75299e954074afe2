// Stand-in for ByteDance TeaAgent: logs each call.
package com.ss.android.common.applog

import android.content.Context
import android.util.Log

object TeaAgent {
    fun onResume(context: Context) {
        Log.i("TeaAgent", "onResume ${context.javaClass.name}")
    }

    fun onPause(context: Context) {
        Log.i("TeaAgent", "onPause ${context.javaClass.name}")
    }
}
