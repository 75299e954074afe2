// Stand-in for Umeng push: logs each call.
package com.umeng.message

import android.content.Context
import android.util.Log

class PushAgent private constructor(private val context: Context) {
    fun onAppStart() {
        Log.i("PushAgent", "onAppStart ${context.packageName}")
    }

    companion object {
        fun getInstance(context: Context) = PushAgent(context)
    }
}
