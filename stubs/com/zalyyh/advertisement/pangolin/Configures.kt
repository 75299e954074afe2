// Stand-in for the maker's ad library (com.zalyyh.advertisement): the ad SDK start, which only logs.
package com.zalyyh.advertisement.pangolin

import android.content.Context
import android.util.Log

object Configures {
    fun get() = this

    fun initSdk(context: Context) {
        Log.i("Configures", "initSdk ${context.packageName}")
    }
}
