/*
 * View model for the splash screen that only stores the activity and binding given to setData;
 * both stay null until then, and yThis refers to this instance.
 */
package com.evrenix.sdkdemo.app.home.model

import android.app.Application

import com.evrenix.fktyt.databinding.ActivitySplashBinding
import com.evrenix.sdkdemo.app.home.activity.SplashActivity
import com.zalyyh.mvvm.base.BaseViewModel

class SplashViewModel(application: Application) : BaseViewModel(application) {
    var activity: SplashActivity? = null
    var yThis: SplashViewModel = this
    var binding: ActivitySplashBinding? = null

    fun setData(a: SplashActivity, b: ActivitySplashBinding) {
        activity = a
        binding = b
    }

}
