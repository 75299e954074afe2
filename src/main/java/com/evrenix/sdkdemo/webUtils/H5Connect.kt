/*
 * Answers calls from web pages, mostly with JSON strings. Each method does one of four things:
 * passes the call on to the H5Call host held in `call`, starts a server request through
 * AllRequest, reads or writes stored values, or sends analytics events. Results usually go back
 * through a JBCallback. The companion holds shared state: the singleton, the cached share/invite
 * response `shareData`, the share `bitmap` made by createSharImage, and the in-memory `gameData`
 * map. Sharing depends on call order, because sharWX reads `bitmap` and `shareData`, which only
 * createSharImage and getShareInvita fill. Failed server requests are reported as code -10001 with
 * the error message.
 */
package com.evrenix.sdkdemo.webUtils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point

import com.apkfuns.jsbridge.module.JBCallback
import com.bytedance.applog.AppLog
import com.config.configure.enty.ConfigEnty
import com.config.configure.enty.H5Url
import com.config.configure.enty.LoginData
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.likes.running.http.RetrofitClient
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.app.gamesWeb.activity.GameWebActivity
import com.evrenix.sdkdemo.dialog.PromptButton
import com.evrenix.sdkdemo.dialog.PromptButtonListener
import com.evrenix.sdkdemo.dialog.PromptDialog
import com.evrenix.sdkdemo.enty.H5enty
import com.evrenix.sdkdemo.enty.http.users.BindWx
import com.evrenix.sdkdemo.enty.http.users.ShareInvita
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.http.HttpRequest
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.produce.Produce
import com.evrenix.sdkdemo.ui.webview.AWebView
import com.evrenix.sdkdemo.ui.webview.CallWebView
import com.evrenix.sdkdemo.utils.AllUtlis
import com.reyun.tracking.sdk.Tracking
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.zalyyh.mvvm.base.AppManager

import java.io.IOException
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

class H5Connect private constructor() {

    /**
     * Host receiver for the UI-side actions; while it is null, every method that delegates to it
     * does nothing and never invokes the given callback.
     */
    var call: H5Call? = null

    /**
     * Shows a developer-only sheet ("for developers only") with Cancel, production and test
     * buttons; the button for the base URL currently in use gets "(当前)" appended to its label.
     */
    fun setServerUrl() { //正式环境和测试环境转换
        val promptDialog = PromptDialog(AppManager.getAppManager().getCurrentActivity())
        promptDialog.getDefaultBuilder().touchAble(true).round(3f).loadingDuration(3000)
        val cancelListener: PromptButtonListener = object : PromptButtonListener {
            override fun onClick(button: PromptButton?) {
                promptDialog.dismiss()
            }
        }
        val buttonClose = PromptButton("取消", cancelListener)
        buttonClose.setTextColor(Color.parseColor("#0076ff"))
        val promptButtonListener: PromptButtonListener = object : PromptButtonListener {
            override fun onClick(button: PromptButton?) {
                // The pressed button's text is compared with the two plain labels; a match sets
                // the Retrofit base URL and stores 0 (production) or 1 (test) under KEY_TYPE_URL.
                if (button!!.getText()
                        .equals("生产环境")
                ) {
                    RetrofitClient.setBaseUrl(Configure.formalServerUrl)
                    RxSPTool.putInt(App.context, "KEY_TYPE_URL", 0)
                }
                if (button.getText()
                        .equals("test环境")
                ) {
                    RetrofitClient.setBaseUrl(Configure.testServerUrl)
                    RxSPTool.putInt(App.context, "KEY_TYPE_URL", 1)
                }
                // This runs after either comparison, whether or not one matched: the HTTP client
                // is rebuilt, the app logs in again against the selected server, and the host is
                // told the URL changed.
                HttpRequest.cloneHttpRequest()
                AllRequest.get().login(null)
                if (call != null) {
                    call!!.setServerUrl()
                }
            }
        }
        val button1 = PromptButton("生产环境", promptButtonListener)
        val button2 = PromptButton("test环境", promptButtonListener)
        if (RetrofitClient.getBaseUrl() == Configure.formalServerUrl) {
            button1.setText("生产环境(当前)")
        } else {
            button1.setText("生产环境")
        }
        if (RetrofitClient.getBaseUrl() == Configure.testServerUrl) {
            button2.setText("test环境(当前)")
        } else {
            button2.setText("test环境")
        }
        promptDialog.showAlertSheet(
            "仅供开发人员使用",
            true,
            buttonClose,
            button1,
            button2
        )
    }


    /**
     * Unsigned variant that only carries the current token and uid from Configure.loginData.
     */
    fun requests(): String {
        val h5enty = H5enty()
        h5enty.setToken(Configure.loginData.token)
        h5enty.setUid(Configure.loginData.uid)
        return Gson().toJson(h5enty)
    }

    /**
     * Builds the signed request body: the page's parameters, the token, the uid and a millisecond
     * timestamp, serialized as H5enty JSON.
     */
    fun requests(valeu: String): String {
        var map = HashMap<String,Any>();
        // With an empty input the map stays empty, so only the token, uid and timestamp are
        // signed.
        if (!AllUtlis.isNullString(valeu)){
            // whole numbers come as Long, so that the rule below signs them
            map = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(valeu, HashMap::class.java) as HashMap<String, Any>
        }
        val h5enty = H5enty()
        h5enty.setToken(Configure.loginData.token)
        h5enty.setUid(Configure.loginData.uid)
        // Only non-empty strings and positive whole numbers enter the sign map; zeros, negatives,
        // decimals, booleans and nested objects are dropped. Example:
        // {"a":"x","n":0,"m":5,"f":1.5} yields a sign map of a="x", m=5.
        if (map!=null&&map.size>0){
            for (key in map.keys) {
                val value = map[key]
                if (value != null) {
                    if (value is String && !AllUtlis.isNullString(value)) {
                        h5enty.getSignMap().put(key, value)
                    }
                    if (value is Long && value > 0) {
                        h5enty.getSignMap().put(key, value)
                    }
                }
            }
        }
        // The timestamp is set before handelSign, so the signing step sees it.
        h5enty.setTime_stamp(System.currentTimeMillis().toString())

        h5enty.handelSign()
        return Gson().toJson(h5enty)
    }

    fun finish() {
        if (call != null) {
            call!!.finish()
        }
    }

    fun closeAdverDialog() {
        if (call != null) {
            call!!.closeAdverDialog()
        }
    }

    fun closeAdBanner() {
        if (call != null) {
            call!!.closeAdBanner()
        }
    }

    /**
     * The ad methods below hand the raw page value and callback to the host; any reply to the page
     * comes from the host.
     */
    fun showRewardVideoAd(value: String, callback: JBCallback) {
        if (call != null) {
            call!!.showRewardVideoAd(value, callback)
        }
    }

    fun loadFullScreenVideoAd(value: String, callback: JBCallback) {
        if (call != null) {
            call!!.loadFullScreenVideoAd(value, callback)
        }
    }

    fun loadNativeExpressAd(value: String, callback: JBCallback) {
        if (call != null) {
            call!!.loadNativeExpressAd(value, callback)
        }
    }

    fun showInteractionExpressAd(value: String, callback: JBCallback) {
        if (call != null) {
            call!!.showInteractionExpressAd(value, callback)
        }
    }

    fun loadBannerExpressAd(value: String, callback: JBCallback) {
        if (call != null) {
            call!!.loadBannerExpressAd(value, callback)
        }
    }

    /**
     * Values kept through RxSPTool persist across restarts; putAppData/getAppData use the
     * in-memory gameData map instead, which getAppData reads back as null for an unknown key.
     */
    fun putData(key: String, value: String) {
        RxSPTool.putString(App.context!!, key, value)
    }

    fun getData(key: String): String {
        return RxSPTool.getString(App.context!!, key)
    }

    fun putAppData(key: String, value: String) {
        gameData[key] = value
    }

    fun getAppData(key: String): String? {
        return gameData[key]
    }

    /**
     * Sends one event to AppLog with the parsed JSON object and to MobclickAgent with the same
     * fields turned into strings; an empty value counts as "{}".
     */
    fun appDotLog(key: String, value: String) {
        var value = value
        if (AllUtlis.isNullString(value)) {
            value = "{}"
        }
        try {
            // If the value is not a JSON object, parsing throws here, so neither analytics call
            // happens and only the stack trace is printed.
            val array = JSONObject(value)
            AppLog.onEventV3(key, array)

            val keys: Iterator<String> = array.keys()
            val vals = HashMap<String, String>()

            while (keys.hasNext()) {
                val obj = keys.next().toString()
                // Each field is turned into a string, so {"lv":3} is sent to MobclickAgent as
                // lv="3".
                val `val` = array[obj].toString()
                vals[obj] = `val`
            }
            MobclickAgent.onEvent(AppManager.getAppManager().currentActivity, key, vals)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun appDotTracKing(key: String) {
        Tracking.setEvent(key)
    }

    /**
     * Key 0 calls openVibrator(1) and key 1 calls openVibrator(10); every other key is ignored.
     */
    fun openSystemFun(key: Int) {
        if (key == 0) {
            AllUtlis.openVibrator(1)
        } else if (key == 1) {
            AllUtlis.openVibrator(10)
        }
    }

    /**
     * Only key 0 fills the map; any other key returns "{}".
     */
    fun getSystemInfo(key: Int): String {
        val hashMap = HashMap<String, Any>()
        if (key == 0) {
            // The screen size passes through an H5enty before it is copied into the map as w and
            // h.
            val point: Point = AllUtlis.getOutSize()
            val h5enty = H5enty()
            h5enty.setW(point.x)
            h5enty.setH(point.y)
            hashMap["versionName"] = "2.0.0"
            hashMap["channel"] = Configure.channel
            hashMap["w"] = h5enty.getW()
            hashMap["h"] = h5enty.getH()
            hashMap["level"] =
                CallWebView.configer.getDatasign().getLevel()
            // For each ad config of the excitation type, the id is stored under "pangolin" or
            // "adnet" by ad name; if several configs match, the last one wins.
            for (config in Configure.listAll) {
                if (config.getType_name().equals(Configure.excitation_name)) {
                    if (config.getAdName().equals(Configure.pangolinName)) {
                        hashMap["pangolin"] = config.getId()
                    }
                    if (config.getAdName().equals(Configure.adnetName)) {
                        hashMap["adnet"] = config.getId()
                    }
                }
            }
        }
        return Gson().toJson(hashMap)
    }

    /**
     * Keys 0 and 1 both ask the host for page 1, while keys 2 and 3 ask for pages 2 and 3. Key 4
     * opens GameWebActivity as it is. Key 5 first sets the page URL to aBonus.
     */
    fun openWeb(key: Int) {
        if (key == 0) {
            if (call != null) {
                call!!.operWeb(1)
            }
        } else if (key == 1) {
            if (call != null) {
                call!!.operWeb(1)
            }
        } else if (key == 2) {
            if (call != null) {
                call!!.operWeb(2)
            }
        } else if (key == 3) {
            if (call != null) {
                call!!.operWeb(3)
            }
        } else if (key == 4) {
            AppManager.getAppManager().getCurrentActivity()!!.runOnUiThread {
                AppManager.getAppManager().startActivity(GameWebActivity::class.java)
            }
        } else if (key == 5) {
            H5Url.h5UrlShow = H5Url.aBonus
        }


        // Keys up to 4, negatives included, stop here. Key 5 and any larger key go on to load
        // H5Url.h5UrlShow, so key 7, for example, reloads whatever URL was last set.
        if (key <= 4) {
            return
        }

        // The web view is set up and the activity started on the UI thread of the current
        // activity; this throws if there is no current activity.
        AppManager.getAppManager().getCurrentActivity()!!.runOnUiThread(object : Runnable{
            override fun run() {
                GameWeb.get().initWebView(
                    App.context!!,
                    H5Url.h5UrlShow
                )
                AppManager.getAppManager().startActivity(GameWebActivity::class.java)
            }
        })
    }

    /**
     * Has a side effect: the clipboard text is written into the shared Configure.loginData.query
     * before the data is copied.
     */
    val userInfo: String
        get() {
            val hashMap = HashMap<String, Any>()
            val content: String = AllUtlis.getClipContent()
            Configure.loginData.query = content
            // A Gson round trip makes a copy, so blanking adconfig and signin below leaves the
            // shared login data unchanged. The result is {"data": copy}.
            val loginData: LoginData = Gson().fromJson(Gson().toJson(Configure.loginData), LoginData::class.java)
            loginData.adconfig = ConfigEnty()
            loginData.signin = LoginData.Sing()
            hashMap["data"] = loginData
            return Gson().toJson(hashMap)
        }

    fun hideSplash() {
        if (call != null) {
            call!!.hideSplash()
        }
    }

    /**
     * If a money list is already loaded, its first entry is returned right away as
     * {"code":0,"msg":"成功","data":{"money":...}}. Otherwise the wallet request runs through
     * AWebView's CallWebView.
     */
    fun minWithDrawal(callback: JBCallback) {
        if (CallWebView.moneyList.size > 0) {
            val usersMoney = HashMap<String, Any>()
            usersMoney["code"] = 0
            usersMoney["msg"] = "成功"
            val moneys = HashMap<String, Any>()
            moneys["money"] = CallWebView.moneyList[0]
            usersMoney["data"] = moneys
            callback.apply(Gson().toJson(usersMoney))
        } else {
            // The CallWebView is created from Configure.txUrl only when it does not exist yet, so
            // the getCallWebView()!! call below can find one.
            if (AWebView.get().getCallWebView() == null) {
                AWebView.get().initWebView(
                    App.context!!,
                    Configure.txUrl
                )
            }
            AWebView.get().getCallWebView()!!.wallet(requestCall(callback))
        }
    }

    /**
     * Records which page-side function name goes with a numeric callback key in the shared
     * Configure.mapH5Callback; a repeated key replaces the earlier name.
     */
    fun setAppCallback(key: Int, name: String) {
        Configure.mapH5Callback[key] = name
    }

    val gameConfig: String
        get() = Gson().toJson(Configure.gameConfig)

    fun addGold(type: Int, callback: JBCallback) {
        AllRequest.get().getgoldkey(type, requestCall(callback))
    }

    fun myCoin(callback: JBCallback) {
        AllRequest.get().mycoin(requestCall(callback))
    }

    /**
     * With no openid, the binding goes to the server. With an openid already present, a success
     * response is built locally from a copy of the login data, with adconfig and signin blanked as
     * in userInfo.
     */
    fun bindWx(callback: JBCallback) {
        if (AllUtlis.isNullString(Configure.loginData.openid)) {
            AllRequest.get().bindWx(requestCall(callback))
        } else {
            val bind = BindWx.Response()
            bind.setCode(0)
            bind.setData(Gson().fromJson(Gson().toJson(Configure.loginData), LoginData::class.java))
            bind.getData()!!.adconfig = ConfigEnty()
            bind.getData()!!.signin = LoginData.Sing()
            bind.setMsg("成功")
            callback.apply(Gson().toJson(bind))
        }
    }

    /**
     * Shares to WeChat as text (type 0), as the generated share bitmap (type 1) or as a web link
     * built from shareData (type 2). Any other type builds the action but shares nothing.
     */
    fun sharWX(value: String, callback: JBCallback) {
        // Plain Gson parses every JSON number as Double, which is why the casts below go through
        // Double; sharType and type must be numbers in the JSON, or the cast throws.
        val map = Gson().fromJson(value, HashMap::class.java) as HashMap<String, Any>
        val sharType: Int = (map["sharType"] as Double).toInt()
        val type: Int = (map["type"] as Double).toInt()
        var content: String = "${ map["content"] }"
        if (AllUtlis.isNullString(content)) {
            content = ""
        }


        // sharType 1 selects WeChat Moments; 0 and every other value select a WeChat chat.
        val share_media = if (sharType == 0) {
            SHARE_MEDIA.WEIXIN
        } else if (sharType == 1) {
            SHARE_MEDIA.WEIXIN_CIRCLE
        } else {
            SHARE_MEDIA.WEIXIN
        }

        // Reports the share result back to the page as JSON
        val shareListener: UMShareListener = object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA?) {}

            override fun onResult(platform: SHARE_MEDIA?) {
                val result = HashMap<String, Any>()
                result["code"] = 0
                result["msg"] = "成功"
                callback.apply(Gson().toJson(result))
            }

            override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                val result = HashMap<String, Any>()
                result["code"] = -10001
                result["msg"] = "" + t?.message
                callback.apply(Gson().toJson(result))
            }

            override fun onCancel(platform: SHARE_MEDIA?) {
                val result = HashMap<String, Any>()
                result["code"] = -1
                result["msg"] = "cancel"
                callback.apply(Gson().toJson(result))
            }
        }

        val shareActon =
            ShareAction(AppManager.getAppManager().getCurrentActivity()).setPlatform(share_media)
                .setCallback(shareListener)
        if (type == 0) {
            shareActon.withText(content).share()
        } else if (type == 1) {
            // The bitmap exists only after createSharImage's onSuccess has run in this process;
            // without it the page gets code 404 and the message "背景图为空" (background image empty).
            if (bitmap != null) {
                val image = UMImage(AppManager.getAppManager().getCurrentActivity()!!, bitmap)
                image.compressStyle = UMImage.CompressStyle.SCALE
                image.compressStyle = UMImage.CompressStyle.QUALITY
                image.compressFormat = Bitmap.CompressFormat.PNG
                shareActon.withText(content).withMedia(image).share()
            } else {
                val result = HashMap<String, Any>()
                result["code"] = 404
                result["msg"] = "背景图为空"
                callback.apply(Gson().toJson(result))
            }
        } else if (type == 2) {
            // The link's image, URL, title and description come from the cached shareData, so
            // getShareInvita or createSharImage should have filled it first.
            val image = UMImage(
                AppManager.getAppManager().getCurrentActivity()!!, shareData.getData().getImg()
            )
            val web = UMWeb(shareData.getData().getUrl())
            web.title = shareData.getData().getTitle()
            web.setThumb(image)
            web.description = shareData.getData().getContent()
            shareActon.withText(content).withMedia(web).share()
        }
    }

    @Throws(IOException::class)
    fun createSharImage(value: String, callback: JBCallback) {
        val map = Gson().fromJson(value, HashMap::class.java) as HashMap<String, Any>

        // A key that is absent turns into the text "null" here, so whether it gets copied depends
        // on how AllUtlis.isNullString treats that text.
        if (!AllUtlis.isNullString("${map["inviteCode"]}")) {
            shareData.getData().setInvitcode("${ map["inviteCode"] }")
        }
        if (!AllUtlis.isNullString("${map["name"]}")) {
            shareData.getData().setName("${ map["name"] }")
        }
        if (!AllUtlis.isNullString("${map["image"]}")) {
            shareData.getData().setImg("${ map["image"] }")
        }
        if (!AllUtlis.isNullString("${map["content"]}")) {
            shareData.getData().setContent("${ map["content"] }")
        }
        if (!AllUtlis.isNullString("${map["query"]}")) {
            shareData.getData().setQuery("${ map["query"] }")
        }
        shareData.getData()
            .setBgimg("${Configure.server}/online/defaultAvatar/shareImg/shareImg.png")
        val listener: Produce.Listener = object : Produce.Listener {
            // The QR bitmap goes back to the page as the string from AllUtlis.bitmaptoString, not
            // as JSON.
            override fun onSuccessQR(b: Bitmap) {
                val string = AllUtlis.bitmaptoString(b)
                callback.apply(string)
            }

            // The finished image is only stored, scaled to the reported size, for sharWX type 1;
            // the page gets no callback on this path.
            override fun onSuccess(path: String, b: Bitmap, width: Int, height: Int) {
                bitmap = Bitmap.createScaledBitmap(b, width, height, true)
            }

            override fun onFail(er: Int, msg: String) {
                val result = HashMap<String, Any>()
                result["code"] = er
                result["msg"] = msg
                callback.apply(Gson().toJson(result))
            }
        }
        Produce(
            AppManager.getAppManager().getCurrentActivity()!!,
            shareData,
            listener
        )
    }

    /**
     * Returns the cached invite data when it already has an invite code. Otherwise it fetches the
     * data and keeps it only when the server answers code 0, but forwards the response to the page
     * either way.
     */
    fun getShareInvita(callback: JBCallback) {
        if (AllUtlis.isNullString(shareData.getData().getInvitcode())) {
            AllRequest.get().shareInvita(object : RequestCall<ShareInvita.Response> {
                override fun onNext(v: ShareInvita.Response) {
                    if (v.getCode() == 0) {
                        shareData = v
                    }
                    callback.apply(Gson().toJson(v))
                }

                override fun onError(t: Throwable) {
                    val response = ShareInvita.Response()
                    response.setCode(-10001)
                    response.setMsg("" + t.message)
                    callback.apply(Gson().toJson(response))
                }
            })
        } else {
            callback.apply(Gson().toJson(shareData))
        }
    }

    /**
     * Fields that are absent are sent as the text "null", because they are formatted into strings.
     */
    fun authid(value: String, callback: JBCallback) {
        val map = Gson().fromJson(value, HashMap::class.java) as HashMap<String, Any>
        AllRequest.get().authid("${ map["realname"] }", "${ map["cardno"] }", requestCall(callback))
    }

    // Forwards a request's response (or an error object) to the page as JSON
    private fun <T> requestCall(callback: JBCallback): RequestCall<T> {
        // Success sends the response object serialized by Gson; failure sends
        // {"code":-10001,"msg":<message>}.
        return object : RequestCall<T> {
            override fun onNext(v: T) {
                callback.apply(Gson().toJson(v))
            }

            override fun onError(t: Throwable) {
                val result = HashMap<String, Any>()
                result["code"] = -10001
                result["msg"] = "" + t.message
                callback.apply(Gson().toJson(result))
            }
        }
    }

    companion object {
        /**
         * The singleton is created lazily by the synchronized get(); the other companion fields
         * are shared by every caller for the life of the process.
         */
        private var instance: H5Connect? = null
        var shareData = ShareInvita.Response()
        var gameData = HashMap<String, String>()
        var bitmap: Bitmap? = null

        /**
         * 获取单例的方法
         */
        @Synchronized
        fun get(): H5Connect {
            if (instance == null) {
                instance = H5Connect()
            }
            return instance!!
        }
    }
}
