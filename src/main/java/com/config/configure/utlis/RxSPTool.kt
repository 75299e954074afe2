/*
 * Stores string, long and int values in one private SharedPreferences file named by NAME, fetched
 * again on every call. Writes use apply(), so they update memory at once and reach disk in the
 * background; unset numbers read back as 0.
 */
package com.config.configure.utlis

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences 存取
 */
object RxSPTool {

    private const val NAME = "config"

    /**
     * The !! makes every method here throw NullPointerException on a null Context, even though the
     * parameter type allows null.
     */
    private fun sp(context: Context?): SharedPreferences =
        context!!.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun putString(context: Context?, key: String, value: String) {
        sp(context).edit().putString(key, value).apply()
    }

    /** 没有存过返回 "" */
    fun getString(context: Context?, key: String): String {
        return sp(context).getString(key, "")!!
    }

    fun putLong(context: Context?, key: String, value: Long) {
        sp(context).edit().putLong(key, value).apply()
    }

    fun getLong(context: Context?, key: String): Long {
        return sp(context).getLong(key, 0)
    }

    fun putInt(context: Context?, key: String, value: Int) {
        sp(context).edit().putInt(key, value).apply()
    }

    fun getInt(context: Context?, key: String): Int {
        return sp(context).getInt(key, 0)
    }
}
