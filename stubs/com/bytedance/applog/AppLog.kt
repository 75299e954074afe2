// Stand-in for ByteDance AppLog: logs each call; the device id is a per-install id kept in the app's preferences.
package com.bytedance.applog

import android.content.Context
import android.util.Log
import org.json.JSONObject
import java.util.UUID

object AppLog {
    private const val TAG = "AppLog"
    private var deviceId: String? = null

    fun setUserUniqueID(id: String) {
        Log.i(TAG, "setUserUniqueID $id")
    }

    fun getDid(): String {
        val id = deviceId ?: run {
            val app = Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null) as Context
            val prefs = app.getSharedPreferences("applog", Context.MODE_PRIVATE)
            prefs.getString("did", null) ?: UUID.randomUUID().toString()
                .also { prefs.edit().putString("did", it).apply() }
        }
        deviceId = id
        Log.i(TAG, "getDid $id")
        return id
    }

    fun onEventV3(event: String, params: JSONObject) {
        Log.i(TAG, "onEventV3 $event $params")
    }
}
