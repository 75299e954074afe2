// Stand-in for ByteDance AppLog's game event helper: logs each call.
package com.bytedance.applog

import android.util.Log

object GameReportHelper {
    fun onEventRegister(method: String, success: Boolean) {
        Log.i("GameReportHelper", "onEventRegister $method $success")
    }
}
