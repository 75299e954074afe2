/*
 * Splash screen that first asks for phone-state, storage and Wi-Fi-state permissions, then polls
 * Configure.gameUrl once a second on a Handler until it is non-empty, and only then asks for a
 * splash ad sized to the whole display. The ad callbacks choose the next step: on close or error
 * the activity opens GameWebActivity and finishes. mHandler and runnable are created in initParam
 * and shared with getSp's polling and with onDestroy.
 */
package com.evrenix.sdkdemo.app.home.activity

import android.Manifest
import android.graphics.Point
import android.os.Bundle
import android.os.Handler

import com.config.configure.enty.H5Url
import com.config.sdkdemo.configure.Configure
import com.orhanobut.logger.Logger
import com.evrenix.fktyt.R
import com.evrenix.fktyt.databinding.ActivitySplashBinding
import com.evrenix.sdkdemo.app.gamesWeb.activity.GameWebActivity
import com.evrenix.sdkdemo.app.home.model.SplashViewModel
import com.evrenix.sdkdemo.utils.AllUtlis
import com.zalyyh.advertisement.base.ADBase
import com.zalyyh.advertisement.enty.AdaveData
import com.zalyyh.advertisement.enty.AdaveOpen
import com.zalyyh.advertisement.interfac.ForeignCallback
import com.zalyyh.mvvm.base.BaseActivity

/**
 * 闪屏页
 */
class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_splash
    }

    override fun initVariableId(): Int {
        return 1
    }


    override fun initData() {
        super.initData()
    }

    override fun initParam() {
        super.initParam()
        mHandler = Handler()
        // Poll every second until the game URL is available, then load the splash ad
        runnable = Runnable {
            if(AllUtlis.isNullString(Configure.gameUrl) ){
                mHandler!!.postDelayed(runnable, 1000)
            }else{
                mHandler!!.removeCallbacks(runnable)
                getSp()
            }
        }



        rxPermissions.request(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_WIFI_STATE
        ).subscribe {
            // The granted result is ignored, so polling starts whether or not the permissions were
            // granted.
            mHandler!!.post(runnable)
        }
    }

    fun getSp() {

        H5Url.h5UrlShow = H5Url.gameUrl

        val wm = windowManager

        val point = Point()
        // getRealSize counts the system bar areas too, so a 1080x2340 panel gives viewWith 1080
        // and viewHight 2340, not the smaller usable height.
        wm.defaultDisplay.getRealSize(point)
        val open = AdaveOpen()
        open.activity = this
        open.viewHight = point.y
        open.viewWith = point.x
        open.ad_name = Configure.splash
        ADBase(this, object : ForeignCallback {
            override fun show(data: AdaveData) {
                // The field a is passed because inside this anonymous object, this refers to the
                // callback and not to the activity.
                data.openAd.show(binding.view, a)
            }

            override fun onError(code: Int, message: String) {
                Logger.d("splash   code :   $code    message :   $message")
                // The isFinishing check keeps a late error callback from opening GameWebActivity a
                // second time after the activity has already left.
                if (!isFinishing) {
                    startActivity(GameWebActivity::class.java)
                    finish()
                }
            }


            override fun onClose(data: AdaveData) {
                if (!isFinishing) {
                    startActivity(GameWebActivity::class.java)
                    finish()
                }
            }

        }).loadSplash(open)
    }

    /**
     * Lets code inside anonymous objects reach the activity without a qualified this.
     */
    var a: SplashActivity = this

    var mHandler: Handler? = null
    var runnable: Runnable? = null


    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops a pending poll from calling getSp after destruction; runnable is only set
        // once initParam has run, and the !! throws if it is still null.
        mHandler?.removeCallbacks(runnable!!)
    }
}
