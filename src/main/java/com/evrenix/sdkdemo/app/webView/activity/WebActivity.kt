/*
 * Loads the url extra, or an empty URL when it is missing, in a new X5WebView made for this
 * activity and added to the frame. Unlike H5WebActivity it does not use GameWeb, and setData runs
 * before the view exists.
 */
package com.evrenix.sdkdemo.app.webView.activity

import android.os.Bundle

import com.evrenix.fktyt.R
import com.evrenix.fktyt.databinding.ActivityWebBinding
import com.evrenix.sdkdemo.app.webView.model.WebViewModel
import com.evrenix.sdkdemo.utils.X5WebView
import com.zalyyh.mvvm.base.BaseActivity

/**
 * Plain web page at the "url" extra, without the bridge.
 */
class WebActivity : BaseActivity<ActivityWebBinding, WebViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_web
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initData() {
        super.initData()
        model.setData(this, binding)
        val web = X5WebView(this)
        binding.view.addView(web)
        web.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
