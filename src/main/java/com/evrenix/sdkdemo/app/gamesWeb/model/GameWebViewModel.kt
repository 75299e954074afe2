/*
 * Connects a web game page to native ads, analytics, account pages and app updates for
 * GameWebActivity. setData must run first because it stores the activity and binding that most
 * methods dereference with !!, and it also registers the H5Call built by getCall and starts the
 * icon animation. The page sends its requests as JSON strings, which Gson parses into maps, and
 * each request is routed to one ad loader. Each loader fills an AdaveOpen request, builds an
 * ADBase with a ForeignCallback and reports back to the page through the JBCallback as JSON
 * carrying a numeric code. The iscloseAdverDialog flag is shared between the page's close call and
 * the feed ad's show callback.
 */
package com.evrenix.sdkdemo.app.gamesWeb.model

import android.animation.ObjectAnimator
import android.app.Application
import android.os.Bundle
import android.view.View
import com.apkfuns.jsbridge.module.JBCallback
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.AppLog
import com.config.configure.utlis.RxSPTool
import com.config.configure.enty.H5Url
import com.config.sdkdemo.configure.Configure
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.evrenix.fktyt.databinding.ActivityGameWebBinding
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.app.gamesWeb.activity.GameWebActivity
import com.evrenix.sdkdemo.app.login.activity.HomeLoginActivity
import com.evrenix.sdkdemo.app.play.activity.WithdrawalActivity
import com.evrenix.sdkdemo.dialog.ProgressDialog
import com.evrenix.sdkdemo.enty.http.base.AppUpdate
import com.evrenix.sdkdemo.enty.http.users.Login
import com.evrenix.sdkdemo.enty.http.users.ShareInvita
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.interfaces.OnDownloadListener
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.ui.webview.CallWebView
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.webUtils.H5Call
import com.evrenix.sdkdemo.webUtils.H5Connect
import com.reyun.tracking.sdk.Tracking
import com.umeng.analytics.MobclickAgent
import com.zalyyh.advertisement.base.ADBase
import com.zalyyh.advertisement.enty.AdaveData
import com.zalyyh.advertisement.enty.AdaveOpen
import com.zalyyh.advertisement.interfac.ForeignCallback
import com.zalyyh.mvvm.base.BaseViewModel
import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds one activity and binding at a time; both stay null until setData runs, and any bridge or
 * ad callback arriving before then throws on the !! dereferences.
 */
class GameWebViewModel(application: Application) : BaseViewModel(application){

    /**
     * Path of the most recently downloaded update package, written only in onDownloadSuccess just
     * before installation.
     */
    var apkFile = ""
    var activity : GameWebActivity? = null
    var binding : ActivityGameWebBinding? = null

    //广告对话框被关闭后，跳过下一次信息流广告的展示
    var iscloseAdverDialog = false

    var yThis = this

    //下载新的Apk
    var pdia : ProgressDialog? = null

    /**
     * Must be called once the activity's views exist, because openAnimator reads binding
     * immediately.
     */
    fun setData(
        activity: GameWebActivity,
        binding: ActivityGameWebBinding
    ) {
        this.activity = activity
        this.binding = binding

        // Replaces whatever H5Call was registered before, so the most recent setData caller
        // receives the page's calls.
        H5Connect.get().call = getCall()

        openAnimator()

    }

    /**
     * Each override reads the current activity and binding fields when it runs, not when the
     * object is built, so a later setData is seen by an already registered call object.
     */
    fun getCall(): H5Call {
        return object : H5Call {
            override fun setServerUrl() {
                // When the activity has no web view yet, the reload is silently skipped.
                if(activity!!.web != null){
                    activity!!.web!!.reload()
                }
            }

            override fun operWeb(key: Int) {

                // The work is posted through runOnUiThread, and OperWebRunnable receives this view
                // model together with the page's key.
                activity!!.runOnUiThread(
                    OperWebRunnable(
                        this@GameWebViewModel,
                        key
                    )
                )
            }

            override fun closeAdverDialog() {
                // Hides the feed container and sets the flag so that the next feed ad show
                // callback is swallowed instead of reopening it.
                binding!!.news.visibility = View.GONE
                iscloseAdverDialog = true
            }

            //关闭banner广告
            override fun closeAdBanner() {
                binding!!.banner.visibility = View.GONE
            }

            override fun loadFullScreenVideoAd(value: String, callback: JBCallback) {
                // Gson maps untyped JSON numbers to Double, which is why the loaders cast with as
                // Double; for example, "preloading":1 arrives as 1.0 and becomes type 1.
                val params = Gson().fromJson(value, HashMap::class.java) as HashMap<String, Any>
                fullScreenVideoAd(params, callback)
            }

            override fun loadNativeExpressAd(value: String, callback: JBCallback) {
                // Clears any leftover skip flag so that a fresh feed request from the page is
                // shown unless the page closes it again before the ad arrives.
                iscloseAdverDialog = false
                val params = Gson().fromJson(value, HashMap::class.java) as HashMap<String, Any>

                nativeExpressAd(params, callback)
            }

            override fun showInteractionExpressAd(value: String, callback: JBCallback) {
                val params = Gson().fromJson(value, HashMap::class.java) as HashMap<String, Any>
                interactionExpressAd(params, callback)
            }

            override fun loadBannerExpressAd(value: String, callback: JBCallback) {
                // The container is made visible before loading, and only closeAdBanner hides it
                // again.
                binding!!.banner.visibility = View.VISIBLE
                val params = Gson().fromJson(value, HashMap::class.java) as HashMap<String, Any>

                showBanner(params, callback)
            }

            override fun hideSplash() {
                // Dismisses the loading dialog only if both the activity and its dialog exist;
                // otherwise nothing happens.
                if(activity != null && activity!!.gameDialogLoading != null){
                    activity!!.gameDialogLoading!!.dismiss()
                }
            }

            override fun finish() {
                if(activity != null){
                    // The shared H5Url.h5UrlShow is cleared only when it currently equals
                    // H5Url.reward, and any other value is left for whoever reads it next.
                    if(H5Url.h5UrlShow == H5Url.reward){
                        H5Url.h5UrlShow = ""
                    }
                    activity!!.finish()
                }
            }

            override fun showRewardVideoAd(value: String, callback: JBCallback) {
                val params = Gson().fromJson(value, HashMap::class.java) as HashMap<String, Any>
                rewardVideoAd(params, callback)
            }

        }
    }

    /**
     * Reward-video codes sent to the page are 100 when play starts, 101 on close, 102 on
     * completion and -10000 on a playback error, while load errors pass the SDK's code through;
     * these differ from the full-screen codes, so the page must read them per ad kind.
     */
    fun rewardVideoAd(map: HashMap<String, Any>, callback: JBCallback) {
        val ev = AdaveOpen()
        ev.activity = activity
        // Throws if the page omits "preloading" or sends it as a non-number, because the cast runs
        // before any ad call.
        ev.type = (map["preloading"] as Double).toInt()
        ev.ad_name = Configure.excitation_name
        val advert = ADBase(
            activity!!,
            object : ForeignCallback {
                override fun show(data: AdaveData) {
                    //激励广告
                    if (data.type == 0) {

                        data.openAd.show(null, activity!!)

                        // The analytics events are recorded right after show is requested, not in
                        // onAdShow, so they fire even if playback later fails.
                        val event_maps: MutableMap<String, String> = HashMap()
                        event_maps["userid"] = AppLog.getDid()
                        event_maps["type"] = data.ad_id_key.toString()
                        MobclickAgent.onEvent(activity, "showAwardVideo", event_maps)

                        val map = HashMap<String, Any>()
                        map["af_ad_click"] = data.ad_id_key.toString()
                        AppsFlyerLib.getInstance().trackEvent(activity,"af_ad_click",map)
                    }
                }

                // Passes the SDK error code through but replaces the SDK message with a fixed
                // text.
                override fun onError(code: Int, msg: String?) {
                    val map = HashMap<String, Any>()
                    map["code"] = code
                    map["msg"] = "获取视频失败"
                    callback.apply(Gson().toJson(map))
                }

                override fun onAdShow() {
                    Tracking.setEvent("event_1")

                    val map = HashMap<String, Any>()
                    map["code"] = 100
                    map["msg"] = "视频开始播放"
                    // The member event is sent before the page is told that playback started.
                    AllRequest.get().memberDot("watchmotivideo","")
                    callback.apply(Gson().toJson(map))

                }

                override fun onVideoError() {
                    val map = HashMap<String, Any>()
                    map["code"] = -10000
                    map["msg"] = "视频播放失败"
                    callback.apply(Gson().toJson(map))

                }

                override fun onAdClose() {
                    val map = HashMap<String, Any>()
                    map["code"] = 101
                    map["msg"] = "视频关闭"
                    callback.apply(Gson().toJson(map))
                }

                override fun onVideoComplete() {
                    val map = HashMap<String, Any>()
                    map["code"] = 102
                    map["msg"] = "视频播放完毕"
                    callback.apply(Gson().toJson(map))
                }
            })
        advert.loadExcitation(ev)
    }

    /**
     * Full-screen codes are 100 when play starts, 0 on close, 200 on completion and 201 on skip;
     * load errors forward both the SDK code and the SDK message.
     */
    fun fullScreenVideoAd(map: HashMap<String, Any>, callback: JBCallback) {
        val ev = AdaveOpen()

        ev.activity = activity
        ev.type = (map["preloading"] as Double).toInt()
        ev.ad_name = Configure.fullScreen_name

        val advert = ADBase(
            activity!!,
            object : ForeignCallback {
                // Only data.type 0 is acted on, and any other type reaches show without effect.
                override fun show(data: AdaveData) {
                    if (data.type == 0) {
                        data.openAd.show(null, activity!!)
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    val map = HashMap<String, Any?>()
                    map["code"] = code
                    map["msg"] = msg
                    callback.apply(Gson().toJson(map))
                }

                override fun onAdShow() {
                    val map = HashMap<String, String>()
                    map["userid"] = AppLog.getDid()
                    MobclickAgent.onEvent(activity, "showFullScreenVideo", map)
                    Tracking.setEvent("event_3")

                    val map1 = HashMap<String, Any>()
                    map1["code"] = 100
                    map1["msg"] = "视频开始播放"
                    callback.apply(Gson().toJson(map1))
                }

                override fun onAdClose() {
                    val map = HashMap<String, Any>()
                    map["code"] = 0
                    map["msg"] = "视频关闭"

                    callback.apply(Gson().toJson(map))
                }

                override fun onVideoComplete() {
                    val map = HashMap<String, Any>()
                    map["code"] = 200
                    map["msg"] = "视频播放完毕"

                    callback.apply(Gson().toJson(map))
                }

                override fun onSkippedVideo() {
                    val map = HashMap<String, Any>()
                    map["code"] = 201
                    map["msg"] = "跳过视频播放"

                    callback.apply(Gson().toJson(map))
                }

            }
        )
        advert.loadFullScreen(ev)
    }

    /**
     * The ad height fills the space from the page's "top" to the y of AllUtlis.getOutSize() plus
     * 20 px before conversion; for example, y 2340 and top 1800 give 540 px, so px2dp(560) is
     * requested.
     */
    fun nativeExpressAd(map: HashMap<String, Any>, callback: JBCallback) {
        val sh = AllUtlis.getOutSize().y
        val aw = (map["w"] as Double).toFloat()
        val top = (map["top"] as Double).toFloat()
        val ah = sh - top

        val dh = AllUtlis.px2dp(ah + 20)
        val dw = AllUtlis.px2dp(aw)
        val ev = AdaveOpen()
        ev.setAdWith(dw)
        ev.setAdhight(dh)

        ev.activity = activity
        ev.type = (map["preloading"] as Double).toInt()
        ev.ad_name = Configure.news_name

        val advert = ADBase(
            activity!!,
            object : ForeignCallback {
                override fun show(data: AdaveData) {
                    if (data.type == 0) {

                        // If the page closed the feed dialog while this ad was loading, the flag
                        // is consumed here and this one show is dropped; the next show then
                        // displays normally.
                        if(iscloseAdverDialog){
                            iscloseAdverDialog = false
                            return
                        }

                        binding!!.news.visibility = View.VISIBLE
                        // The ad is rendered inside the news container, which is made visible
                        // first.
                        data.openAd.show(binding!!.news, activity!!)
                        val event_maps: MutableMap<String, String> = HashMap()
                        event_maps["userid"] = AppLog.getDid()
                        MobclickAgent.onEvent(activity, "showExpressAd", event_maps)

                        Tracking.setEvent("event_2")
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    val map = HashMap<String, Any?>()
                    map["code"] = code
                    map["msg"] = msg
                    callback.apply(Gson().toJson(map))
                }

            })
        advert.loadNews(ev)
    }

    /**
     * Sizes and names the request exactly like nativeExpressAd, but renders through showViewNativa
     * into the self-built ad views and only checks the skip flag without clearing it, so while the
     * flag is true every show is dropped.
     */
    fun loadNativeAd(map: HashMap<String, Any>, callback: JBCallback) {
        val sh = AllUtlis.getOutSize().y
        val aw = (map["w"] as Double).toFloat()
        val top = (map["top"] as Double).toFloat()
        val ah = sh - top

        val dh = AllUtlis.px2dp(ah + 20)
        val dw = AllUtlis.px2dp(aw)
        val ev = AdaveOpen()
        ev.setAdWith(dw)
        ev.setAdhight(dh)

        ev.activity = activity
        ev.type = (map["preloading"] as Double).toInt()
        ev.ad_name = Configure.news_name

        val advert = ADBase(
            activity!!,
            object : ForeignCallback {
                override fun show(data: AdaveData) {
                    if (data.type == 0) {

                        if(iscloseAdverDialog){ return }

                        showViewNativa(data)

                        val event_maps: MutableMap<String, String> = HashMap()
                        event_maps["userid"] = AppLog.getDid()
                        MobclickAgent.onEvent(activity, "showExpressAd", event_maps)

                        Tracking.setEvent("event_2")
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    val map = HashMap<String, Any?>()
                    map["code"] = code
                    map["msg"] = msg
                    callback.apply(Gson().toJson(map))
                }

            })
        advert.loadNativeAd(ev)
    }

    /**
     * Only the converted page width is used, and the request goes out as an interstitial.
     */
    fun interactionExpressAd(map: HashMap<String, Any>, callback: JBCallback) {
        val dw = AllUtlis.px2dp((map["w"] as Double).toFloat())

        val ev = AdaveOpen()
        // Height 0 is passed, so only the width from the page (in dp) sizes the interstitial.
        ev.setAdhight(0f)
        ev.setAdWith(dw)

        ev.activity = activity
        ev.type = (map["preloading"] as Double).toInt()
        ev.ad_name = Configure.interstitial_name

        val advert = ADBase(
            activity!!,
            object : ForeignCallback {
                override fun show(data: AdaveData) {
                    if (data.type == 0) {
                        // A null container is passed, so the SDK itself decides where the
                        // interstitial appears.
                        data.openAd.show(null, activity!!)
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    val map = HashMap<String, Any?>()
                    map["code"] = code
                    map["msg"] = msg
                    callback.apply(Gson().toJson(map))
                }

            })
        advert.loadInterstitial(ev)
    }

    fun showBanner(map: HashMap<String, Any>, callback: JBCallback) {
        // Ad width and height go through px2dp; the view size uses both values in pixels
        // truncated to Int, so a w of 360.7 becomes 360.
        val dw = AllUtlis.px2dp((map["w"] as Double).toFloat())
        val dh = AllUtlis.px2dp((map["h"] as Double).toFloat())

        val w = (map["w"] as Double).toInt()
        val h = (map["h"] as Double).toInt()

        val ev = AdaveOpen()
        ev.setAdWith(dw)
        ev.setAdhight(dh)

        ev.setViewWith(w)
        ev.setViewHight(h)

        ev.activity = activity
        ev.type = (map["preloading"] as Double).toInt()
        ev.ad_name = Configure.banner_name
        val advert = ADBase(
            activity!!,
            object : ForeignCallback {
                override fun show(data: AdaveData) {
                    if (data.type == 0) {
                        // Draws into the banner container that loadBannerExpressAd made visible;
                        // the three analytics calls follow only when data.type is 0.
                        data.openAd.show(binding!!.banner, activity!!)
                        val event_maps: MutableMap<String, String> = HashMap()
                        event_maps["userid"] = AppLog.getDid()
                        MobclickAgent.onEvent(activity, "showBannerAd", event_maps)

                        Tracking.setEvent("event_4")
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    val map = HashMap<String, Any?>()
                    map["code"] = code
                    map["msg"] = msg
                    callback.apply(Gson().toJson(map))
                }

            })
        advert.loadBanner(ev)
    }

    /**
     * Type 3 opens the invitation page, type 0 does nothing, and every other type goes through the
     * login and phone-binding checks before opening the personal-centre page.
     */
    fun withDrawal(type: Int) {

            if (type == 3) {
            AllRequest.get().shareInvita(object  : RequestCall<ShareInvita.Response> {
                override fun onNext(v: ShareInvita.Response) {
                    if (v.code == 0) {
                        CallWebView.setShareData(v)
                        val bound = Bundle()
                        // The invitation code is appended as a query value; for example, an
                        // invitcode of 42 yields Configure.yqUrl + "?id=42".
                        bound.putString("url", Configure.yqUrl +"?id=" + v.data.invitcode)
                        startActivity(WithdrawalActivity::class.java, bound)
                    } else {
                        // A non-zero response code shows the server's message and opens no page.
                        AllUtlis.showToast(v.msg)
                    }
                }

                override fun onError(t: Throwable) {
                    AllUtlis.showToast("网络异常，请稍后再试")
                }

            })
            return
        }

        if (type == 0) {
            return
        }

        // A login request is made when the token is blank or uid is 0;
        // otherwise the cached loginData is used directly.
        if (AllUtlis.isNullString(Configure.loginData.token) || Configure.loginData.uid == 0) {
            AllRequest.get().login(object : RequestCall<Login.Response> {
                override fun onNext(v: Login.Response) {
                    if (v.code == 0) {
                        // An account without a bound phone is sent to HomeLoginActivity with type
                        // 0 instead of the target page.
                        if (v.data.bindphone == 0) {
                            val bound = Bundle()
                            bound.putInt("type", 0)
                            startActivity(HomeLoginActivity::class.java, bound)
                        } else {
                            val qiandao = RxSPTool.getString(App.context, "qiandao")
                            // For type 2, when the stored "qiandao" value equals AllUtlis.time,
                            // nothing is opened; otherwise type 2 adds "?key=1" to the URL.
                            if (type == 2 && qiandao == AllUtlis.time)
                                return

                            val bound = Bundle()

                            if (type == 2)
                                bound.putString("url", Configure.grzxUrl +"?key=1")
                            else
                                bound.putString("url", Configure.grzxUrl)
                            startActivity(WithdrawalActivity::class.java, bound)
                        }
                    } else {
                        AllUtlis.showToast(v.msg)
                    }
                }

                override fun onError(t: Throwable) {
                    AllUtlis.showToast("系统异常，请稍后重试")
                }
            })
        } else {
            // Applies the same rules to the cached Configure.loginData that the login branch
            // applies to the fresh response, so any change to one branch must be copied to the
            // other.
            if (Configure.loginData.bindphone == 0) {
                val bound = Bundle()
                bound.putInt("type", 0)
                startActivity(HomeLoginActivity::class.java, bound)
            } else {
                val qiandao = RxSPTool.getString(App.context, "qiandao")
                if (type == 2 && qiandao == AllUtlis.time)
                    return

                val bound = Bundle()

                if (type == 2)
                    bound.putString("url", Configure.grzxUrl +"?key=1")
                else
                    bound.putString("url", Configure.grzxUrl)
                startActivity(WithdrawalActivity::class.java, bound)
            }
        }
    }

    //APK 下载安装
    fun updataApk(){

        // The dialog is created once and reused across calls.
        if (pdia == null){
            pdia = ProgressDialog(activity!!)
        }

        // While a download's dialog is still visible, further calls return at once, so two
        // downloads are not started from here.
        if (pdia!!.isShowing){
            return
        }

        AllRequest.get().appUpdate(activity!!, object : OnDownloadListener {
            override fun onDownloadStart(data: AppUpdate.Data?) {
                // With non-null update data the dialog cannot be dismissed by the user; with null
                // data it stays cancelable but is still shown.
                if (data != null){
                    pdia!!.setCanceledOnTouchOutside(false)
                    pdia!!.setCancelable(false)
                }
                pdia!!.show()
            }

            override fun onDownloadSuccess(file: File) {
                // The path is stored before installation starts, and the dialog is closed
                // afterwards.
                apkFile = file.path
                AllUtlis.InstallAPK(activity!!, apkFile)
                pdia!!.dismiss()

                Logger.d("updata    file :  $file")
            }

            override fun onDownloading(progress: Int) {
                // Progress is passed to the dialog unchanged.
                pdia!!.setProNumber(progress)

                Logger.d("updata   progress :  $progress")
            }

            override fun onDownloadFailed(e: Exception) {
                // A failure closes the dialog and shows a toast, so the next call can start a new
                // attempt.
                pdia!!.dismiss()
                AllUtlis.showToast("下载失败，请稍后重试")
                Logger.d("updata   e :  ${e.message}")
            }

        })
    }

    /**
     * Does nothing when the ad carries no nativeUnifiedADData, since every later step dereferences
     * it.
     */
    fun showViewNativa(data: AdaveData) {



        if(data.openAd.nativeUnifiedADData == null) return

        // Only pattern type 1 fills the title, description and image, with the image given a
        // corner radius of 50; other types keep whatever those views showed before.
        if(data.openAd.nativeUnifiedADData!!.adPatternType == 1) {
            val iconUrl = data.openAd.nativeUnifiedADData!!.iconUrl
            val imgUrl = data.openAd.nativeUnifiedADData!!.imgUrl
            val title = data.openAd.nativeUnifiedADData!!.title
            val desc = data.openAd.nativeUnifiedADData!!.desc

            binding!!.adTitle.text = title
            binding!!.addesc.text = desc

            Glide.with(activity!!).load(imgUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(50)))
                .into(binding!!.adImage)
        }
            // The ad is bound for every pattern type, with viewAD as the only clickable view and
            // mContainer as the host.
            val clickableViews: MutableList<View> = ArrayList()
            clickableViews.add(binding!!.viewAD)
            data.openAd.nativeUnifiedADData!!.bindAdToView(
                activity!!,
                binding!!.mContainer,
                null,
                clickableViews
            )

            // A new ShowViewNativaListener is attached on each call to receive the ad's events.
            data.openAd.nativeUnifiedADData!!.setNativeAdEventListener(ShowViewNativaListener())

    }

    /**
     * Builds two fade-out and two fade-in alpha animations of 300 ms each, for wimage and for
     * nimage.
     */
    fun openAnimator() {
        val outAnimator1: ObjectAnimator =
            ObjectAnimator.ofFloat(binding!!.wimage, "alpha", 1f, 0f)
        val inAnimator1: ObjectAnimator =
            ObjectAnimator.ofFloat(binding!!.wimage, "alpha", 0f, 1f)

        val outAnimator2: ObjectAnimator =
            ObjectAnimator.ofFloat(binding!!.nimage, "alpha", 1f, 0f)
        val inAnimator2: ObjectAnimator =
            ObjectAnimator.ofFloat(binding!!.nimage, "alpha", 0f, 1f)

        outAnimator1.duration = 300
        inAnimator1.duration = 300

        outAnimator2.duration = 300
        inAnimator2.duration = 300

        // Each animator is handed its opposite animation on the same image through
        // OpenAnimatorListener.
        outAnimator1.addListener(OpenAnimatorListener(inAnimator1))
        inAnimator1.addListener(OpenAnimatorListener(outAnimator1))
        inAnimator2.addListener(OpenAnimatorListener(outAnimator2))
        outAnimator2.addListener(OpenAnimatorListener(inAnimator2))
        // wimage starts by fading out while nimage starts by fading in, so the two images begin in
        // opposite phases.
        outAnimator1.start()
        inAnimator2.start()
    }
}
