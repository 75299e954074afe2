// Stand-in for Chuanglan Shanyan one-key login: answers every login with a fresh token.
package com.chuanglan.shanyan_sdk

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import org.json.JSONObject
import java.util.UUID

class OneKeyLoginManager private constructor() {

    fun setAuthThemeConfig(config: ShanYanUIConfig) {
        Log.i(TAG, "setAuthThemeConfig $config")
    }

    /**
     * Answers both listeners at once with code 1000; Shanyan first shows its auth page and waits
     * for the user.
     */
    fun openLoginAuth(finish: Boolean, authListener: OpenLoginAuthListener, loginListener: OneKeyLoginListener) {
        Log.i(TAG, "openLoginAuth $finish")
        Handler(Looper.getMainLooper()).post {
            authListener.getOpenLoginAuthStatus(1000, "auth page opened")
            val token = UUID.randomUUID().toString().replace("-", "")
            loginListener.getOneKeyLoginStatus(1000, JSONObject().put("token", token).toString())
        }
    }

    fun finishAuthActivity() {
        Log.i(TAG, "finishAuthActivity")
    }

    companion object {
        private const val TAG = "OneKeyLoginManager"
        private val instance = OneKeyLoginManager()

        fun getInstance() = instance
    }
}
