/*
 * Holds the WebActivity and its binding for the plain web screen. setData must be called before
 * either field is read, and nothing else happens here.
 */
package com.evrenix.sdkdemo.app.webView.model

import android.app.Application
import com.evrenix.fktyt.databinding.ActivityWebBinding
import com.evrenix.sdkdemo.app.webView.activity.WebActivity
import com.zalyyh.mvvm.base.BaseViewModel

class WebViewModel(application: Application) : BaseViewModel(application) {
    var yThis: WebViewModel = this
    var activity: WebActivity? = null
    var binding: ActivityWebBinding? = null
    fun setData(a: WebActivity, b: ActivityWebBinding) {

        activity = a
        binding = b
    }


}
