/*
 * A singleton that caches one X5WebView per URL. initWebView creates, bridges and loads a view
 * only for a non-empty URL that is not cached yet. getView detaches the cached view from its
 * current parent, so a new screen can add it without a has-a-parent exception.
 */
package com.evrenix.sdkdemo.webUtils

import android.content.Context
import android.view.ViewGroup
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.utils.X5WebView

/**
 * 每个 URL 一个 WebView：开启 JavaScript、注册桥、加载页面
 */
class GameWeb private constructor() {

    private val views = HashMap<String, X5WebView>()

    fun initWebView(context: Context, url: String) {
        if (AllUtlis.isNullString(url) || views.containsKey(url)) {
            return
        }
        val web = X5WebView(context)
        ListenerModule.register(web)
        web.loadUrl(url)
        views[url] = web
    }

    /** 取出页面，从上一个界面上摘下来，没有初始化过返回 null */
    fun getView(url: String): X5WebView? {
        val web = views[url] ?: return null
        (web.parent as? ViewGroup)?.removeView(web)
        return web
    }

    companion object {
        private val instance = GameWeb()

        fun get(): GameWeb {
            return instance
        }
    }
}
