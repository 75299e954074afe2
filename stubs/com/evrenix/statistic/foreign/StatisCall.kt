// Stand-in for the maker's statistics library (com.evrenix.statistic): logs each call.
package com.evrenix.statistic.foreign

import android.content.Context
import android.util.Log

object StatisCall {
    fun get() = this

    fun initSdk(context: Context, oaid: String) {
        Log.i("StatisCall", "initSdk ${context.packageName} oaid=$oaid")
    }
}
