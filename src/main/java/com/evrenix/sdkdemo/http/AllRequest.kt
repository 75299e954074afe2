/*
 * Sends the app's backend requests and routes their answers into saved state, third-party SDKs and
 * screens. Most request methods fill a request object, often with the uid and token from
 * Configure.loginData. They then call setTime to stamp and sign it, and hand it to HttpRequest
 * with an Api wrapper and a callback. Startup runs getConfigEnty first; its Deploy callback starts
 * the ad and statistics SDKs and then the guest login, whose answer saves the user that later
 * calls read. Login can run only once per process because the companion flag isConfig never goes
 * back to false, and callers reach the one instance through get.
 */
package com.evrenix.sdkdemo.http

import android.app.Activity
import android.app.Application
import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.bytedance.applog.GameReportHelper
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.config.configure.base.Deploy
import com.config.configure.enty.LoginData
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.google.gson.Gson
import com.kwai.monitor.log.TurboAgent
import com.orhanobut.logger.Logger
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.app.gamesWeb.activity.GameWebActivity
import com.evrenix.sdkdemo.enty.EntyBase
import com.evrenix.sdkdemo.enty.http.base.AppUpdate
import com.evrenix.sdkdemo.enty.http.base.Configer
import com.evrenix.sdkdemo.enty.http.base.MemberDot
import com.evrenix.sdkdemo.enty.http.base.Reftoken
import com.evrenix.sdkdemo.enty.http.gold.AddGold
import com.evrenix.sdkdemo.enty.http.gold.Coinlist
import com.evrenix.sdkdemo.enty.http.gold.Getgoldkey
import com.evrenix.sdkdemo.enty.http.gold.Mycoin
import com.evrenix.sdkdemo.enty.http.gold.Opengame
import com.evrenix.sdkdemo.enty.http.gold.Tixian
import com.evrenix.sdkdemo.enty.http.gold.Wallet
import com.evrenix.sdkdemo.enty.http.users.Addfeedback
import com.evrenix.sdkdemo.enty.http.users.Authid
import com.evrenix.sdkdemo.enty.http.users.BindWx
import com.evrenix.sdkdemo.enty.http.users.Login
import com.evrenix.sdkdemo.enty.http.users.MemberSing
import com.evrenix.sdkdemo.enty.http.users.Phone
import com.evrenix.sdkdemo.enty.http.users.Phonesy
import com.evrenix.sdkdemo.enty.http.users.Sendmsg
import com.evrenix.sdkdemo.enty.http.users.ShareInvita
import com.evrenix.sdkdemo.enty.http.users.Wxtoken
import com.evrenix.sdkdemo.interfaces.OnDownloadListener
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.ui.webview.AWebView
import com.evrenix.sdkdemo.ui.webview.CallWebView
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.utils.HandelUser
import com.evrenix.sdkdemo.utils.WxUtlis
import com.evrenix.statistic.foreign.StatisCall
import com.zalyyh.advertisement.pangolin.Configures
import com.zalyyh.mvvm.base.AppManager

/**
 * The constructor is private, so the only instance is the one the companion creates lazily and
 * returns from get.
 */
class AllRequest private constructor() {
    fun getConfigEnty(application: Application) {
        // Each config load saves the current time in milliseconds as "Duration". A positive
        // "Employ" value left from earlier is copied to "oldEmploy", which login's onAction later
        // reports as a "gametimes" dot.
        RxSPTool.putLong(App.context, "Duration", System.currentTimeMillis())
        var employ = RxSPTool.getLong(App.context, "Employ")
        if (employ > 0) {
            RxSPTool.putLong(App.context, "oldEmploy", employ)
        }
        var request = Configer.Request()
        setTime(request)
        HttpRequest.init()
            .setOBser(ConfigEntyApi(request))
            .reques(object : RequestCall<Configer.Response> {
                override fun onNext(v: Configer.Response) {
                    // Only code 0 with a non-null data block applies the server configuration
                    // through Deploy.deploy. A non-zero code, missing data or a network error
                    // falls back to Deploy.getConfig, and both routes pass callBack.
                    if (v.getCode() == 0) {
                        // The whole response goes to CallWebView before Deploy reads its data.
                        CallWebView.setConfiger(v)
                        var gson = Gson()
                        gson.toJson(v.getData()?.getGameConfig())
                        if (v.getData() != null) {
                            Deploy.get().deploy(v.getData()!!, callBack)
                        } else {
                            Deploy.get().getConfig(application, callBack)
                        }
                    } else {
                        Deploy.get().getConfig(application, callBack)
                    }
                }

                override fun onAction() {}

                override fun onError(t: Throwable) {
                    Deploy.get().getConfig(application, callBack)
                }

            })
    }

    /**
     * Runs once Deploy has a configuration. The ad and statistics SDKs are started before the
     * guest login request goes out, then the IMEI and Android ID are passed to AppsFlyer; each
     * App.context!! throws if the context is still null.
     */
    var callBack: Deploy.CallBack = object : Deploy.CallBack {
        override fun callBack() {
            Configures.get().initSdk(App.context!!)
            StatisCall.get().initSdk(App.context!!, App.oaid)
            login(CallBackRequestCall<Login.Response>())
            AppsFlyerLib.getInstance().setImeiData(AllUtlis.getIMEI(App.context!!))
            AppsFlyerLib.getInstance().setAndroidIdData(AllUtlis.getAndroidId(App.context!!))
        }
    }

    fun login(data: Login.Request, call: RequestCall<Login.Response>?) {
        // The flag is checked and set before any request is built. After the first call, every
        // later login, including the fallbacks in reftoken, returns here without sending anything.
        if (isConfig) return
        isConfig = true
        Logger.e("状态   $isConfig")
        setTime(data)
        HttpRequest.init()
            .setOBser(LoginApi(data))
            .reques(object : RequestCall<Login.Response> {
                override fun onNext(v: Login.Response) {
                    if (v.getCode() == 0) {
                        // The ad list is copied only when it is non-empty, so an empty list leaves
                        // the earlier values in Configure.data and Configure.listAll as they were.
                        if (v.getData().adconfig.getAd().size > 0) {
                            Configure.data!!.setAd(v.getData().adconfig.getAd())
                            Configure.listAll = v.getData().adconfig.getAd()
                                .sortedWith(AdDescendingComparator())
                        }
                        // When issignin is 1, the current AllUtlis.time is stored under "qiandao".
                        if (v.getData().signin.issignin == 1) {
                            RxSPTool.putString(App.context, "qiandao", AllUtlis.time)
                        }

                        // The user is saved before the web view is set up and before the
                        // app_onload dot is sent; all three run on every successful login.
                        HandelUser.get().saveUser(v.getData()!!)
                        AWebView.get().initWebView(App.context!!, Configure.txUrl)
                        memberDot("app_onload", "")
                        if (v.getData().isnew == 1) {
                            if (Configure.isTurboAgent) {
                                TurboAgent.onRegister()
                            }
                            GameReportHelper.onEventRegister("wechat", true)
                        } else {
                            // firstlogin is compared against seconds, and daty is the time past
                            // one full day since the first login. A first login 100000 s ago gives
                            // 100000 - 86400 = 13600, which lies inside (0, 86400), so the
                            // next-day stay event fires. A first login 50000 s ago gives a
                            // negative value and one 200000 s ago gives 113600, so neither of them
                            // fires.
                            var daty: Long =
                                (System.currentTimeMillis() / 1000) - v.getData().firstlogin
                            daty = daty - 60 * 60 * 24
                            if (daty > 0 && daty < (60 * 60 * 24) && Configure.isTurboAgent) {
                                TurboAgent.onNextDayStay()
                            }
                        }
                        // With a caller callback, the response is handed over and nothing is
                        // navigated. Without one, bindphone 0 only closes the one-key auth page,
                        // and any other value opens GameWebActivity.
                        if (call != null) {
                            call.onNext(v)
                        } else {
                            if(v.getData()!!.bindphone==0){
                                OneKeyLoginManager.getInstance()
                                    .finishAuthActivity()
                            }else{
                                AppManager.getAppManager().startActivity(GameWebActivity::class.java)
                            }
                        }

                    } else {
                        // On a non-zero code the server message is shown and the caller's callback
                        // gets nothing.
                        AllUtlis.showToast(v.getMsg())
                    }
                }

                // The caller's onAction runs first; then a positive oldEmploy is reported as a
                // "gametimes" dot.
                override fun onAction() {
                    if (call != null) {
                        call.onAction()
                    }
                    var oldEmploy: Long = RxSPTool.getLong(App.context, "oldEmploy")
                    if (oldEmploy > 0) {
                        memberDot("gametimes", oldEmploy.toString())
                    }
                }

                // The throwable's message is shown, or the fixed text when the message is null,
                // before the error is passed on.
                override fun onError(t: Throwable) {
                    AllUtlis.showToast(t.message ?: "网络异常，请稍后再试")
                    if (call != null) {
                        call.onError(t)
                    }
                }

            })
    }

    fun phLogin(activity:Activity){
        // The auth page opens with PhLoginAuthListener, and the lambda receives a result code and
        // a JSON response string.
        OneKeyLoginManager.getInstance().openLoginAuth(false, PhLoginAuthListener
        ) { code, response ->
            //You can get the login Token after successfully getting the login authorization page
            if (code == 1000) {
                    // Only code 1000 is acted on: the auth page is closed first, then the token
                    // parsed from the JSON as Login.Json is sent through phonesy. Any other code
                    // does nothing here.
                    OneKeyLoginManager.getInstance()
                        .finishAuthActivity()
                    phonesy(Gson().fromJson(response, Login.Json::class.java).getToken())
            }
        }
    }

    fun getWxToken(code: String, call: RequestCall<Wxtoken.Response>?) {

        var request = Wxtoken.Request()
        // The WeChat authorisation code is the only field set before stamping.
        request.setCode(code)
        setTime(request)
        HttpRequest.init()
            .setOBser(WxTokenApi(request))
            .reques(object : RequestCall<Wxtoken.Response> {
                override fun onNext(v: Wxtoken.Response) {
                    // The caller's callback receives every answer, the WeChat user on success,
                    // and errors.
                    if (v.getCode() == 0) {
                        // getWxUser is started and, without waiting for it, the caller gets the
                        // token response. The empty callback drops getWxUser's answer.
                        getWxUser(v.getData()!!, object : RequestCall<LoginData> {
                            override fun onNext(v1: LoginData) {}

                            override fun onAction() {}

                            override fun onError(t: Throwable) {}
                        })
                        call?.onNext(v)
                    } else {
                        if (call != null) {
                            call.onNext(v)
                        }
                    }
                }

                override fun onAction() {}

                override fun onError(t: Throwable) {
                    if (call != null) {
                        call.onError(t)
                    }
                }

            })
    }

    fun getWxUser(v: Wxtoken.Data, call: RequestCall<LoginData>) {
        // A new thread hands a LoginData with bindphone -1 to call.onNext, so the callback runs
        // off the caller's thread. reftoken treats -1 as a reason to redo the guest login.
        Thread {
            val data = LoginData()
            data.bindphone = -1
            call.onNext(data)
        }.start()
    }

    fun reftoken() {
        // With bindphone -1, as getWxUser sets it, no refresh is sent and the guest login is tried
        // instead.
        if (Configure.loginData.bindphone == -1) {
            login(null)
            return
        }
        var request = Reftoken.Request()
        request.setReftoken(Configure.loginData.reftoken)
        request.setToken(Configure.loginData.token)
        request.setUid(Configure.loginData.uid)
        setTime(request)
        HttpRequest.init()
            .setOBser(ReftokenApi(request))
            .reques(object : RequestCall<Reftoken.Response> {
                override fun onNext(v: Reftoken.Response) {
                    // On success the stored user is updated with modifyUser. A non-zero code or a
                    // network error falls back to login(null), which the isConfig gate also
                    // covers.
                    if (v.getCode() == 0) {
                        HandelUser.get().modifyUser(v.getData()!!)
                    } else {
                        login(null)
                    }
                }

                override fun onAction() {}
                override fun onError(t: Throwable) {
                    login(null)
                }

            })
    }


    fun sendmsg(phone: String, type: Int, call: RequestCall<Sendmsg.Response>) {
        var request = Sendmsg.Request()
        request.setPhone(phone)
        // type is written to the request's typ field; SendmsgCallback wraps the caller's callback.
        request.setTyp(type)
        setTime(request)
        HttpRequest.init()
            .setOBser(SendmsgApi(request))
            .reques(SendmsgCallback(call))
    }

    fun phone(phone: String, type: String, call: RequestCall<Phone.Response>) {
        var request = Phone.Request()
        request.setPhone(phone)
        // The second argument goes into the request's code field, sent with the current uid and
        // token.
        request.setCode(type)
        request.setUid(Configure.loginData.uid)
        request.setToken(Configure.loginData.token)
        setTime(request)
        HttpRequest.init()
            .setOBser(PhoneApi(request))
            .reques(PhoneCallback(call))
    }

    /**
     * The argument is the token that phLogin parsed, sent as phonetoken with the current uid and
     * token. Only PhonesyCallback handles the answer.
     */
    fun phonesy(phone: String) {
        var request = Phonesy.Request()
        request.setUid(Configure.loginData.uid)
        request.setToken(Configure.loginData.token)
        request.setPhonetoken(phone)
        setTime(request)
        HttpRequest.init()
            .setOBser(PhonesyApi(request))
            .reques(PhonesyCallback())
    }

    fun addGold(key: String, type: Int, call: RequestCall<AddGold.Response>) {
        var request = AddGold.Request()
        // type goes into typ and key into goldkey, with the current uid and token.
        request.setTyp(type)
        request.setToken(Configure.loginData.token)
        request.setUid(Configure.loginData.uid)
        request.setGoldkey(key)
        setTime(request)
        HttpRequest.init()
            .setOBser(AddGoldApi(request))
            .reques(AddGoldCallback(call))
    }

    /**
     * Two requests run in sequence: first a gold key is fetched, then addGold is sent with that
     * key and the key argument as its type. The caller only ever sees AddGold responses.
     */
    fun getgoldkey(key: Int, call: RequestCall<AddGold.Response>) {
        var request = Getgoldkey.Request()
        request.setToken(Configure.loginData.token)
        request.setUid(Configure.loginData.uid)
        setTime(request)
        HttpRequest.init()
            .setOBser(GetgoldkeyApi(request))
            .reques(object : RequestCall<Getgoldkey.Response> {
                override fun onNext(v: Getgoldkey.Response) {
                    if (v.getCode() == 0) {
                        addGold(v.getData().getGoldkey(), key, call)
                    } else {
                        if (call != null) {
                            // A failed key fetch is reported as an AddGold.Response with the same
                            // code and msg, so the caller handles one response type.
                            var response = AddGold.Response()
                            response.setCode(v.getCode())
                            response.setMsg(v.getMsg())
                            call.onNext(response)
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    if (call != null) {
                        call.onError(t)
                    }
                }

            })
    }

    fun mycoin(call: RequestCall<Mycoin.Response>?) {
        var request = Mycoin.Request()
        request.setToken(Configure.loginData.token)
        request.setUid(Configure.loginData.uid)
        setTime(request)
        HttpRequest.init()
            .setOBser(MycoinApi(request))
            .reques(MycoinCallback(call))
    }

    fun wallet(call: RequestCall<Wallet.Response>) {
        val request = Wallet.Request()
        request.setToken(Configure.loginData.token)
        request.setUid(Configure.loginData.uid)
        setTime(request)
        // The caller's callback goes straight to reques, so it gets the raw response. coinlist,
        // tixianlst, tixian, addfeedback and authid pass theirs the same way.
        HttpRequest.init()
            .setOBser(WalletApi(request))
            .reques(call)
    }

    fun coinlist(num: Int, call: RequestCall<Coinlist.Response>) {
        val request = Coinlist.Request()
        request.setToken(Configure.loginData.token)
        request.setUid(Configure.loginData.uid)
        // Each request asks for 20 entries, and num is passed unchanged as start. tixianlst sends
        // the same Coinlist.Request shape and differs only in its Api class.
        request.setNumber(20)
        request.setStart(num)
        setTime(request)
        HttpRequest.init()
            .setOBser(CoinlistApi(request))
            .reques(call)
    }

    fun tixianlst(num: Int, call: RequestCall<Coinlist.Response>) {
        val request = Coinlist.Request()
        request.setToken(Configure.loginData.token)
        request.setUid(Configure.loginData.uid)
        request.setNumber(20)
        request.setStart(num)
        setTime(request)
        HttpRequest.init()
            .setOBser(TixianlstApi(request))
            .reques(call)
    }

    fun tixian(money: Int, call: RequestCall<Tixian.Response>) {
        var request = Tixian.Request()
        request.setToken(Configure.loginData.token)
        request.setUid(Configure.loginData.uid)
        request.setMoney(money)
        setTime(request)
        HttpRequest.init()
            .setOBser(TixianApi(request))
            .reques(call)
    }

    fun addfeedback(data: Addfeedback.Request, call: RequestCall<Addfeedback.Response>) {
        // The caller builds the whole request; only the stamp and signing are added here.
        setTime(data)
        HttpRequest.init()
            .setOBser(AddfeedbackApi(data))
            .reques(call)
    }

    fun memberSing(call: RequestCall<MemberSing.Response>?) {
        var request = MemberSing.Request()
        request.setToken(Configure.loginData.token)
        request.setUid(Configure.loginData.uid)
        setTime(request)
        HttpRequest.init()
            .setOBser(MemberSingApi(request))
            .reques(MemberSingCallback(call))
    }

    fun bindWx(call: RequestCall<BindWx.Response>?) {
        // No HTTP request is sent here: WxUtlis opens WeChat, and BindWxCallback wraps the
        // caller's callback.
        WxUtlis.get().openWx(BindWxCallback(call))
    }

    /**
     * Each request method here calls this after filling its fields, and the stamp is set before
     * handelSign runs. Any field set after setTime is not in place when handelSign runs.
     */
    fun setTime(data: EntyBase) {
        data.setTime_stamp(System.currentTimeMillis().toString())
        data.handelSign()
    }

    fun login(call: RequestCall<Login.Response>?) {
        // Login only proceeds in the process named "com.evrenix.fktyt". Calls from any other process
        // of the app return without a request.
        if (!AllUtlis.getProcessName(App.context!!).equals("com.evrenix.fktyt")) {
            return
        }
        val request = Login.Request()
        // A guest login uses typ 4 and a Login.Yk block. The IMEI is set both inside that block
        // and on the request itself, next to the network type and MAC address.
        request.setTyp(4)
        request.setLogindata(Login.Yk())
        val yk = request.getLogindata()!!
        yk.setImei(AllUtlis.getIMEI(App.context!!))
        request.setNet(AllUtlis.getNetWorkType(App.context!!))
        request.setMac(AllUtlis.getMacAddress(App.context!!))
        request.setImei(AllUtlis.getIMEI(App.context!!))
        // The isConfig gate in the overload applies to this path too.
        login(request, call)
    }

    /**
     * value is the dot type, such as "app_onload" or "gametimes". Every dot carries the current
     * uid, token and device identifiers, and the Android ID fills both the android and deviceid
     * fields.
     */
    fun memberDot(value: String, time: String) {
        var request = MemberDot.Request()
        request.setUid(Configure.loginData.uid)
        request.setToken(Configure.loginData.token)
        request.setNet(AllUtlis.getNetWorkType(App.context!!))
        request.setMac(AllUtlis.getMacAddress(App.context!!))
        request.setAndroid(AllUtlis.getAndroidId(App.context!!))
        request.setImei(AllUtlis.getIMEI(App.context!!))
        request.setOaid(App.oaid)
        request.setDeviceid(AllUtlis.getAndroidId(App.context!!))
        request.setDottype(value)
        // times is set only when AllUtlis.isNullString rejects time; app_onload passes "" and so
        // sends no times.
        if (!AllUtlis.isNullString(time)) {
            request.setTimes(time)
        }
        setTime(request)

        HttpRequest.init()
            .setOBser(MemberDotApi(request))
            .reques(MemberDotCallback(value))
    }

    fun appUpdate(context: Context, call: OnDownloadListener) {
        // The update check carries no uid or token, only the stamp and signing; AppUpdateCallback
        // gets both the context and the listener.
        val request = AppUpdate.Request()
        setTime(request)
        HttpRequest.init()
            .setOBser(AppUpdateApi(request))
            .reques(AppUpdateCallback(context, call))
    }

    fun shareInvita(call: RequestCall<ShareInvita.Response>?) {
        val request = ShareInvita.Request()
        request.setToken(Configure.loginData.token)
        request.setUid(Configure.loginData.uid)
        setTime(request)
        HttpRequest.init()
            .setOBser(ShareInviteApi(request))
            .reques(ShareInviteCallback(call))
    }

    fun opengame(page: String) {
        val request = Opengame.Request()
        // The package name is sent with the current uid and token. There is no caller callback, so
        // only OpengameCallback sees the answer.
        request.setPackname(page)
        request.setToken(Configure.loginData.token)
        request.setUid(Configure.loginData.uid)
        setTime(request)
        HttpRequest.init()
            .setOBser(OpengameApi(request))
            .reques(OpengameCallback())
    }

    fun authid(name: String, code: String, call: RequestCall<Authid.Response>) {
        val request = Authid.Request()
        request.setToken(Configure.loginData.token)
        request.setUid(Configure.loginData.uid)
        // The real name and card number are sent with the current uid and token.
        request.setRealname(name)
        request.setCardno(code)
        setTime(request)
        HttpRequest.init()
            .setOBser(AuthidApi(request))
            .reques(call)
    }

    companion object {
        // Once set to true, the flag is never cleared again
        var isConfig = false
            set(value) {
                // The setter ignores every write once the value is true; while it is false, any
                // value is stored.
                if (!isConfig) {
                    field = value
                }
            }

        private var instance: AllRequest? = null
            get() {
                // The instance is created on its first read. The @Synchronized get is the only
                // reader in this class, so creation runs under the companion's lock.
                if (field == null) {
                    field = AllRequest()
                }
                return field
            }

        @Synchronized
        fun get(): AllRequest {
            // The getter always returns a non-null instance, so this !! cannot throw.
            return instance!!
        }

        var vs = 0f
        var ty = 0

    }
}
