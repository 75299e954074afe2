// Stand-in for Umeng analytics: logs each call.
package com.umeng.analytics

import android.content.Context
import android.util.Log

object MobclickAgent {
    fun onProfileSignIn(userId: String) {
        Log.i("MobclickAgent", "onProfileSignIn $userId")
    }

    fun onEvent(context: Context?, event: String, params: Map<String, String>) {
        Log.i("MobclickAgent", "onEvent ${context?.javaClass?.name} $event $params")
    }
}
