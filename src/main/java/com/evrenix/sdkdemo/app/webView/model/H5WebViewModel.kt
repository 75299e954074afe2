/*
 * Bridges a web page to a native rewarded-video ad for H5WebActivity. setData stores the activity
 * and binding and installs an H5Call handler into the H5Connect singleton, so calls from the page
 * land in that handler. showRewardVideoAd parses the page's JSON, then rewardVideoAd loads the ad
 * through ADBase and reports each playback stage back to the page as a JSON string with a code and
 * message. The handlers read the activity field, so setData must run before the page calls in.
 */
package com.evrenix.sdkdemo.app.webView.model

import android.app.Application
import com.apkfuns.jsbridge.module.JBCallback
import com.appsflyer.AppsFlyerLib
import com.bytedance.applog.AppLog
import com.config.configure.enty.H5Url
import com.config.sdkdemo.configure.Configure
import com.google.gson.Gson
import com.evrenix.fktyt.databinding.ActivityH5WebBinding
import com.evrenix.sdkdemo.app.webView.activity.H5WebActivity
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.webUtils.H5Call
import com.evrenix.sdkdemo.webUtils.H5Connect
import com.reyun.tracking.sdk.Tracking
import com.umeng.analytics.MobclickAgent
import com.zalyyh.advertisement.base.ADBase
import com.zalyyh.advertisement.enty.AdaveData
import com.zalyyh.advertisement.enty.AdaveOpen
import com.zalyyh.advertisement.interfac.ForeignCallback
import com.zalyyh.mvvm.base.BaseViewModel

class H5WebViewModel(application: Application) : BaseViewModel(application) {
    var yThis: H5WebViewModel = this
    var activity: H5WebActivity? = null
    var binding: ActivityH5WebBinding? = null
    fun setData(a: H5WebActivity, b: ActivityH5WebBinding) {

        activity = a
        binding = b
        // Each read of call builds a fresh H5Call object, and this stored instance is the one the
        // bridge uses.
        H5Connect.get().call = call
    }

    /**
     * The handler methods work against whichever activity was last passed to setData.
     */
    val call: H5Call
        get() = object : H5Call {
            override fun setServerUrl() {

                if (activity!!.web != null) {
                    activity!!.web!!.reload()
                }
            }

            override fun operWeb(i: Int) {}
            override fun closeAdverDialog() {

            }

            override fun showRewardVideoAd(value: String, callback: JBCallback) {
                // Gson turns the JSON object into a map whose numbers come back as Double.
                val data = Gson().fromJson(value, HashMap::class.java) as HashMap<String, Any>
                rewardVideoAd(data, callback)
            }

            override fun finish() {

                if (activity != null) {
                    // When the page was opened as the reward page, it clears the shared
                    // H5Url.h5UrlShow before closing, so the reward value is not left in place for
                    // the next screen.
                    if (H5Url.h5UrlShow == H5Url.reward) {
                        H5Url.h5UrlShow = ""
                    }
                    activity!!.finish()
                }
            }
        }

    fun rewardVideoAd(data: HashMap<String, Any>, callback: JBCallback) {

        val bean = AdaveOpen()
        bean.activity = activity
        // The Double from Gson is cut to an Int, so "preloading": 1 arrives as 1.0 and becomes
        // type 1. A missing key or a non-number fails the cast.
        bean.type = (data["preloading"] as Double).toInt()
        bean.ad_name = Configure.excitation_name
        ADBase(activity!!, object : ForeignCallback {
            override fun show(data: AdaveData) {
                // Only type 0 is shown here and logged to Umeng and AppsFlyer with the ad's id
                // key. Other types do nothing in this callback.
                if (data.type == 0) {
                    data.openAd.show(null, activity!!)
                    val map = HashMap<String, String>()
                    map["userid"] = AppLog.getDid()
                    map["type"] = data.ad_id_key.toString()
                    MobclickAgent.onEvent(activity, "showAwardVideo", map)
                    val map1 = HashMap<String, Any>()
                    map1["af_ad_click"] = data.ad_id_key.toString()

                    AppsFlyerLib.getInstance().trackEvent(activity, "af_ad_click", map1);
                }
            }

            override fun onError(code: Int, msg: String) {
                val map: MutableMap<String, Any> = HashMap()
                map["code"] = code
                map["msg"] = "获取视频失败"
                // The SDK's own error code is passed through with a fixed message.
                callback.apply(Gson().toJson(map))
            }

            override fun onAdShow() {
                Tracking.setEvent("event_1")
                // Playback start also fires a Tracking event and a memberDot request before the
                // page gets code 100.
                AllRequest.get().memberDot("watchmotivideo", "")
                val map: MutableMap<String, Any> = HashMap()
                map["code"] = 100
                map["msg"] = "视频开始播放"
                callback.apply(Gson().toJson(map))
            }

            override fun onVideoError() {

                val map: MutableMap<String, Any> = HashMap()
                // The codes sent to the page are 100 for start, 101 for close, 102 for complete
                // and -10000 for playback failure.
                map["code"] = -10000
                map["msg"] = "视频播放失败"
                callback.apply(Gson().toJson(map))
            }

            override fun onAdClose() {
                val map: MutableMap<String, Any> = HashMap()
                map["code"] = 101
                map["msg"] = "视频关闭"
                callback.apply(Gson().toJson(map))
            }

            override fun onVideoComplete() {
                val map: MutableMap<String, Any> = HashMap()
                map["code"] = 102
                map["msg"] = "视频播放完毕"
                callback.apply(Gson().toJson(map))
            }
        }).loadExcitation(bean)
    }
}
