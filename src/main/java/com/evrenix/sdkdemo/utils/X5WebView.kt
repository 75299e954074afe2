/*
 * The base WebView for games and H5 pages. It enables JavaScript and DOM storage, and a plain
 * WebViewClient keeps link navigation inside the view instead of opening a browser.
 */
package com.evrenix.sdkdemo.utils

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 游戏与 H5 页面用的 WebView，开启 JavaScript
 */
@SuppressLint("SetJavaScriptEnabled")
open class X5WebView(context: Context) : WebView(context) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = WebViewClient()
    }
}
