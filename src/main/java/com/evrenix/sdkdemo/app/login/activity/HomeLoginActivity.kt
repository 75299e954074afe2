/*
 * Login screen that, once READ_PHONE_STATE is granted, applies a UI config to the
 * OneKeyLoginManager authorization page and then asks AllRequest to start phone login with this
 * activity. Every time it resumes, it reads Configure.loginData.bindwx. A value of 0 sets the view
 * model's isWx flag and the login background image, and any other value clears the flag and uses a
 * white background.
 */
package com.evrenix.sdkdemo.app.login.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.config.sdkdemo.configure.Configure
import com.evrenix.fktyt.R
import com.evrenix.fktyt.databinding.ActivityHomeLoginBinding
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.app.login.model.HomeLoginViewModel
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.utils.ConfigUtils
import com.zalyyh.mvvm.base.BaseActivity

/**
 * 登陆
 */
class HomeLoginActivity : BaseActivity<ActivityHomeLoginBinding, HomeLoginViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_home_login
    }

    override fun initVariableId(): Int {
        return 1
    }

    var activity: HomeLoginActivity = this
    override fun initParam() {
        super.initParam()

    }

    override fun initData() {
        super.initData()
        model.setData(this, binding)
        // If the permission is denied, neither the UI config nor the phone login runs.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe { b ->
            if (b) {
                // App.context!! throws if the application context has not been set yet.
                OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getUiConfig(App.context!!))
                AllRequest.get().phLogin(this@HomeLoginActivity.activity)
            }
        }
    }


    override fun onResume() {
        super.onResume()

        // This runs in onResume rather than initData, so the flag and background follow bindwx
        // again each time the screen comes back to the front.
        if(Configure.loginData.bindwx == 0){
            model.isWx.set(true)
            binding.bacView.background = activity.resources.getDrawable(R.mipmap.login_bac)
        }else{
            model.isWx.set(false)
            binding.bacView.background = activity.resources.getDrawable(android.R.color.white)

        }


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    private var firstTime: Long = 0

    companion object {
        /**
         * It lives in the companion object, so its value is shared by every instance and outlives
         * any single activity.
         */
        var isWxLogin = 0
    }
}
