/*
 * Full-screen activity that hosts an H5 page in a web view taken from GameWeb for the URL in
 * H5Url.h5UrlShow. initData registers analytics, then either attaches that view or closes the
 * screen. Resume and pause forward lifecycle events to analytics and ListenerModule, and back
 * presses follow a two-press exit rule.
 */
package com.evrenix.sdkdemo.app.gamesWeb.activity

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.appsflyer.AppsFlyerLib
import com.bytedance.applog.AppLog
import com.config.configure.enty.H5Url
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.orhanobut.logger.Logger
import com.evrenix.fktyt.R
import com.evrenix.fktyt.databinding.ActivityGameWebBinding
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.app.gamesWeb.model.GameWebViewModel
import com.evrenix.sdkdemo.dialog.GameDialogLoading
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.utils.X5WebView
import com.evrenix.sdkdemo.webUtils.GameWeb
import com.evrenix.sdkdemo.webUtils.H5Connect
import com.evrenix.sdkdemo.webUtils.ListenerModule
import com.reyun.tracking.sdk.Tracking
import com.ss.android.common.applog.TeaAgent
import com.umeng.analytics.MobclickAgent
import com.umeng.analytics.game.UMGameAgent
import com.umeng.message.PushAgent
import com.zalyyh.mvvm.base.AppManager
import com.zalyyh.mvvm.base.BaseActivity

import java.util.Timer
import java.util.TimerTask

/**
 * des: H5游戏
 */
class GameWebActivity : BaseActivity<ActivityGameWebBinding, GameWebViewModel>() {
    /**
     * Set by a first back press and cleared by a Timer thread 2000 ms later, so it is volatile to
     * make that reset visible to the UI thread.
     */
    @Volatile private var mBackKeyPressed = false //记录是否有首次按击返回键
    var web: X5WebView? = null
    var gameDialogLoading: GameDialogLoading? = null
    override fun initContentView(savedInstanceState: Bundle?): Int {
        // Window features must be requested before the returned layout is installed as content, so
        // this happens here rather than in initData.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_game_web
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initParam() {
        super.initParam()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        PushAgent.getInstance(this).onAppStart()
        // The AppLog device id doubles as the user id for AppLog, the Umeng profile sign-in and
        // Tracking registration.
        AppLog.setUserUniqueID(AppLog.getDid())
        MobclickAgent.onProfileSignIn(AppLog.getDid())
        Tracking.setRegisterWithAccountID(AppLog.getDid())
        model.setData(this, binding)
        AllUtlis.hideBottomUIMenu(this)
        GameWeb.get().initWebView(this, H5Url.h5UrlShow)

        web = GameWeb.get().getView(H5Url.h5UrlShow)
        //判断是不是激励的广告
        if (H5Url.h5UrlShow == H5Url.reward && H5Url.type == 0) {
            H5Url.type = 1
            web?.reload()
        }
        // With no view for the URL, the user is told to log in first and the screen closes.
        if (web != null) {
            binding.view.addView(web)
        } else {
            AllUtlis.showToast("请先登录")
            finish()
        }
        // The loading dialog, showing the configured start image, appears only when the game URL
        // itself is displayed.
        if (H5Url.h5UrlShow == H5Url.gameUrl) {
            gameDialogLoading = GameDialogLoading(this)
            gameDialogLoading!!.setSrc(Configure.gameStartImageUrl)
            gameDialogLoading!!.show()
        }
        model.setData(this, binding)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        TeaAgent.onResume(this)
        UMGameAgent.onResume(this)
        model.updataApk()
        // A stored package name that is non-empty and installed on the device triggers an opengame
        // request for it.
        var packageName = RxSPTool.getString(App.context, " Updatedpackage")
        if (!AllUtlis.isNullString(packageName) && AllUtlis.isInstallApp(this, packageName)) {
            AllRequest.get().opengame(packageName)
        }
        // Re-pointed at this model's callback on every resume, so the shared H5Connect instance
        // uses the current model.
        H5Connect.get().call = model.getCall()
        Logger.e("AppsFlyer ID  :::::::     " + AppsFlyerLib.getInstance().getAppsFlyerUID(this))
        ListenerModule.onResume(web!!, "onPause:::::")
    }

    override fun onPause() {
        super.onPause()
        TeaAgent.onPause(this)
        UMGameAgent.onPause(this)
        binding.view1.visibility = View.GONE
        binding.view1.removeAllViews()
        ListenerModule.onPause(web!!, "onPause:::::")
    }

    override fun onBackPressed() {
        // Leaving the reward page clears h5UrlShow and takes the normal back path. Elsewhere,
        // presses at 0 ms and 1500 ms exit the app, while a second press at 2500 ms only shows the
        // toast again.
        if (H5Url.h5UrlShow == H5Url.reward) {
            H5Url.h5UrlShow = ""
            super.onBackPressed()
        } else if (!mBackKeyPressed) { //判断标志位，如果为false
            AllUtlis.showToast("再按一次退出程序")
            mBackKeyPressed = true //按下了一次返回键
            Timer().schedule(object : TimerTask() {
                override fun run() { //2s后变为false
                    mBackKeyPressed = false
                }
            }, 2000)
        } else { //如果多次击返回键则退出程序
            AppManager.getAppManager().appExit()
        }
    }


}
