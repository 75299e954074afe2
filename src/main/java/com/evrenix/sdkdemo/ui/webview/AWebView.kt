/*
 * A process-wide singleton that keeps one CallWebView. The first initWebView creates it with the
 * given context and registers the JavaScript bridge once. Later calls only load the new URL into
 * the same view.
 */
package com.evrenix.sdkdemo.ui.webview

import android.content.Context
import com.evrenix.sdkdemo.webUtils.ListenerModule

/**
 * 预加载提现页面的 WebView，钱包数据也经由它请求
 */
class AWebView private constructor() {

    private var callWebView: CallWebView? = null

    fun initWebView(context: Context, url: String) {
        if (callWebView == null) {
            callWebView = CallWebView(context)
            ListenerModule.register(callWebView!!)
        }
        callWebView!!.loadUrl(url)
    }

    /**
     * Returns null until initWebView has run.
     */
    fun getCallWebView(): CallWebView? {
        return callWebView
    }

    companion object {
        private val instance = AWebView()

        fun get(): AWebView {
            return instance
        }
    }
}
