/*
 * Shows the page named by the url extra, with a missing extra taken as an empty URL, in a web view
 * kept by GameWeb rather than made here. The model gets the activity and binding even when GameWeb
 * has no view.
 */
package com.evrenix.sdkdemo.app.webView.activity

import android.os.Bundle

import com.evrenix.fktyt.R
import com.evrenix.fktyt.databinding.ActivityH5WebBinding
import com.evrenix.sdkdemo.app.webView.model.H5WebViewModel
import com.evrenix.sdkdemo.utils.X5WebView
import com.evrenix.sdkdemo.webUtils.GameWeb
import com.zalyyh.mvvm.base.BaseActivity

/**
 * H5 page at the "url" extra, with the bridge: the model registers its callback with H5Connect.
 */
open class H5WebActivity : BaseActivity<ActivityH5WebBinding, H5WebViewModel>() {
    var web: X5WebView? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_h5_web
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initData() {
        super.initData()
        val url = intent.getStringExtra("url") ?: ""
        // The view is prepared first and then fetched by the same URL; if the fetch returns null,
        // the frame stays empty.
        GameWeb.get().initWebView(this, url)
        web = GameWeb.get().getView(url)
        if (web != null) {
            binding.view.addView(web)
        }
        model.setData(this, binding)
    }
}
