/*
 * Runs at process start: stores the application as the shared context, sets up logging and
 * activity tracking, restores the saved user, may switch server, and then requests configuration.
 */
package com.evrenix.sdkdemo

import android.app.Application
import android.content.Context
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.utils.HandelUser
import com.likes.running.http.RetrofitClient
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.zalyyh.mvvm.base.AppManager

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        Logger.addLogAdapter(AndroidLogAdapter())
        registerActivityLifecycleCallbacks(AppManager.getAppManager())
        // 上次登录的用户
        Configure.loginData = HandelUser.get().getUser()
        // 开发人员切换过的服务器：0 生产环境，1 test 环境
        if (RxSPTool.getInt(this, "KEY_TYPE_URL") == 1) {
            // This runs before the config request so that the request goes to the chosen server;
            // an unset key reads as 0 and keeps the default URL.
            RetrofitClient.setBaseUrl(Configure.testServerUrl)
        }
        AllRequest.get().getConfigEnty(this)
    }

    companion object {
        var context: Context? = null
        var oaid: String = ""
    }
}
