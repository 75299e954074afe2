/*
 * A bridge object registered into each WebView under the name H5Connect. It passes each page call
 * on to the current H5Connect. JavascriptInterface methods run on a WebView background thread, so
 * the void methods post to the main thread. Methods that return a String run on that background
 * thread and return directly. For calls that take a callback, the page's function name is wrapped
 * in a JBCallback that calls the function back through callJs. onResume and onPause call the
 * function that the page registered through setAppCallback, looked up in Configure.mapH5Callback.
 */
package com.evrenix.sdkdemo.webUtils

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.apkfuns.jsbridge.module.JBCallback
import com.config.sdkdemo.configure.Configure
import org.json.JSONObject

/**
 * 页面与 App 的桥：H5Connect 的每个公开方法以同名暴露给页面（window.H5Connect）。
 * 带回调的方法，页面传入自己的函数名，结果以 JSON 字符串调用该函数。
 * 无返回值的方法在主线程执行。
 */
class ListenerModule(private val web: WebView) {

    /**
     * Looked up on every access, so each call reaches whatever H5Connect.get() returns at that
     * moment.
     */
    private val h5: H5Connect
        get() = H5Connect.get()

    private fun ui(run: () -> Unit) {
        main.post(run)
    }

    private fun jsCallback(function: String): JBCallback {
        // Each argument given to the JBCallback becomes one quoted string argument of the page
        // function.
        return JBCallback { args -> callJs(web, function, *args) }
    }

    @JavascriptInterface fun setServerUrl() = ui { h5.setServerUrl() }
    /**
     * Runs on the bridge thread, not the main thread, because its result must return synchronously
     * to the page.
     */
    @JavascriptInterface fun requests(): String = h5.requests()
    @JavascriptInterface fun requests(value: String): String = h5.requests(value)
    @JavascriptInterface fun finish() = ui { h5.finish() }
    @JavascriptInterface fun closeAdverDialog() = ui { h5.closeAdverDialog() }
    @JavascriptInterface fun closeAdBanner() = ui { h5.closeAdBanner() }
    @JavascriptInterface fun showRewardVideoAd(value: String, callback: String) = ui { h5.showRewardVideoAd(value, jsCallback(callback)) }
    @JavascriptInterface fun loadFullScreenVideoAd(value: String, callback: String) = ui { h5.loadFullScreenVideoAd(value, jsCallback(callback)) }
    @JavascriptInterface fun loadNativeExpressAd(value: String, callback: String) = ui { h5.loadNativeExpressAd(value, jsCallback(callback)) }
    @JavascriptInterface fun showInteractionExpressAd(value: String, callback: String) = ui { h5.showInteractionExpressAd(value, jsCallback(callback)) }
    @JavascriptInterface fun loadBannerExpressAd(value: String, callback: String) = ui { h5.loadBannerExpressAd(value, jsCallback(callback)) }
    /**
     * Not posted, so the storage write happens on the bridge thread before the call returns to the
     * page.
     */
    @JavascriptInterface fun putData(key: String, value: String) = h5.putData(key, value)
    @JavascriptInterface fun getData(key: String): String = h5.getData(key)
    @JavascriptInterface fun putAppData(key: String, value: String) = h5.putAppData(key, value)
    @JavascriptInterface fun getAppData(key: String): String? = h5.getAppData(key)
    @JavascriptInterface fun appDotLog(key: String, value: String) = ui { h5.appDotLog(key, value) }
    @JavascriptInterface fun appDotTracKing(key: String) = ui { h5.appDotTracKing(key) }
    @JavascriptInterface fun openSystemFun(key: Int) = ui { h5.openSystemFun(key) }
    @JavascriptInterface fun getSystemInfo(key: Int): String = h5.getSystemInfo(key)
    @JavascriptInterface fun openWeb(key: Int) = ui { h5.openWeb(key) }
    @JavascriptInterface fun userInfo(): String = h5.userInfo
    @JavascriptInterface fun hideSplash() = ui { h5.hideSplash() }
    @JavascriptInterface fun minWithDrawal(callback: String) = ui { h5.minWithDrawal(jsCallback(callback)) }
    /**
     * Not posted. The key should be KEY_RESUME or KEY_PAUSE for onResume and onPause to find the
     * name.
     */
    @JavascriptInterface fun setAppCallback(key: Int, name: String) = h5.setAppCallback(key, name)
    @JavascriptInterface fun gameConfig(): String = h5.gameConfig
    @JavascriptInterface fun addGold(type: Int, callback: String) = ui { h5.addGold(type, jsCallback(callback)) }
    @JavascriptInterface fun myCoin(callback: String) = ui { h5.myCoin(jsCallback(callback)) }
    @JavascriptInterface fun bindWx(callback: String) = ui { h5.bindWx(jsCallback(callback)) }
    @JavascriptInterface fun sharWX(value: String, callback: String) = ui { h5.sharWX(value, jsCallback(callback)) }
    @JavascriptInterface fun createSharImage(value: String, callback: String) = ui { h5.createSharImage(value, jsCallback(callback)) }
    @JavascriptInterface fun getShareInvita(callback: String) = ui { h5.getShareInvita(jsCallback(callback)) }
    @JavascriptInterface fun authid(value: String, callback: String) = ui { h5.authid(value, jsCallback(callback)) }

    companion object {
        /** 页面里桥对象的名字 */
        const val NAME = "H5Connect"

        /** setAppCallback 的 key：0 回到前台，1 进入后台 */
        const val KEY_RESUME = 0
        const val KEY_PAUSE = 1

        private val main = Handler(Looper.getMainLooper())

        fun register(web: WebView) {
            // Creates one module per WebView, holding that view so callbacks go back to the page
            // that asked.
            web.addJavascriptInterface(ListenerModule(web), NAME)
        }

        fun onResume(web: WebView, msg: String) {
            callJsListener(web, KEY_RESUME, msg)
        }

        fun onPause(web: WebView, msg: String) {
            callJsListener(web, KEY_PAUSE, msg)
        }

        /** 调用页面用 setAppCallback 注册的函数 */
        private fun callJsListener(web: WebView, key: Int, msg: String) {
            // If no function is registered for the key, nothing is called.
            val function = Configure.mapH5Callback[key] ?: return
            callJs(web, function, msg)
        }

        /** 在主线程调用页面函数，参数都作为字符串传入 */
        private fun callJs(web: WebView, function: String, vararg args: Any?) {
            // Example: function onGold with args 1 and ok builds onGold("1","ok"). A null argument
            // becomes "null", and JSONObject.quote escapes quotes and backslashes.
            val js = "$function(${args.joinToString(",") { JSONObject.quote("$it") }})"
            // Posted because evaluateJavascript has to run on the UI thread, while callbacks may
            // fire from other threads.
            main.post { web.evaluateJavascript(js, null) }
        }
    }
}
