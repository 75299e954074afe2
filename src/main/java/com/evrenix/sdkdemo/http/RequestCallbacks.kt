/*
 * Holds the callbacks that sit between HttpRequest and the caller. CallBackRequestCall forwards
 * each event to an optional caller callback. Its subclasses add side effects when the response
 * code is 0, such as saving the user through HandelUser, recording the sign-in date or starting an
 * update download. BindWxCallback turns a Wxtoken response into a BindWx response. The file also
 * holds an ad comparator and the one-key login page listener.
 */
package com.evrenix.sdkdemo.http

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.config.configure.enty.ConfigEnty
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.enty.http.base.AppUpdate
import com.evrenix.sdkdemo.enty.http.base.MemberDot
import com.evrenix.sdkdemo.enty.http.gold.AddGold
import com.evrenix.sdkdemo.enty.http.gold.Mycoin
import com.evrenix.sdkdemo.enty.http.gold.Opengame
import com.evrenix.sdkdemo.enty.http.users.BindWx
import com.evrenix.sdkdemo.enty.http.users.MemberSing
import com.evrenix.sdkdemo.enty.http.users.Phone
import com.evrenix.sdkdemo.enty.http.users.Phonesy
import com.evrenix.sdkdemo.enty.http.users.Sendmsg
import com.evrenix.sdkdemo.enty.http.users.ShareInvita
import com.evrenix.sdkdemo.enty.http.users.Wxtoken
import com.evrenix.sdkdemo.interfaces.OnDownloadListener
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.utils.AllUtlis
import com.evrenix.sdkdemo.utils.HandelUser
import com.orhanobut.logger.Logger
import com.zalyyh.mvvm.base.AppManager
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** 把应答交给调用方的回调（没有时什么也不做） */
open class CallBackRequestCall<T>(private val call: RequestCall<T>? = null) : RequestCall<T> {
    override fun onNext(v: T) {
        call?.onNext(v)
    }

    override fun onAction() {
        call?.onAction()
    }

    override fun onError(t: Throwable) {
        call?.onError(t)
    }
}

class SendmsgCallback(call: RequestCall<Sendmsg.Response>) : CallBackRequestCall<Sendmsg.Response>(call)

/** 绑定手机号成功后保存用户 */
class PhoneCallback(call: RequestCall<Phone.Response>) : CallBackRequestCall<Phone.Response>(call) {
    override fun onNext(v: Phone.Response) {
        // Only code 0 saves the user. Any other code still reaches the caller through
        // super.onNext, with nothing saved.
        if (v.getCode() == 0) {
            HandelUser.get().saveUser(v.getData())
        }
        super.onNext(v)
    }
}

/** 一键绑定手机号：成功保存用户并关闭当前页面，失败提示 */
class PhonesyCallback : CallBackRequestCall<Phonesy.Response>() {
    /**
     * No caller callback is given and super is not called, so the result goes only to the user
     * store, the current activity and a toast.
     */
    override fun onNext(v: Phonesy.Response) {
        if (v.getCode() == 0) {
            HandelUser.get().saveUser(v.getData())
            // HttpRequest delivers on the main thread, so this finishes whichever activity
            // AppManager reports as current when the response arrives.
            AppManager.getAppManager().getCurrentActivity()?.finish()
        } else {
            AllUtlis.showToast(v.getMsg())
        }
    }
}

class AddGoldCallback(call: RequestCall<AddGold.Response>) : CallBackRequestCall<AddGold.Response>(call)

class MycoinCallback(call: RequestCall<Mycoin.Response>?) : CallBackRequestCall<Mycoin.Response>(call)

/** 签到成功后记下今天已签到 */
class MemberSingCallback(call: RequestCall<MemberSing.Response>?) : CallBackRequestCall<MemberSing.Response>(call) {
    override fun onNext(v: MemberSing.Response) {
        if (v.getCode() == 0) {
            // Stores today's date string from AllUtlis.time under the key qiandao.
            RxSPTool.putString(App.context, "qiandao", AllUtlis.time)
        }
        super.onNext(v)
    }
}

/** 微信授权 code 换来的微信用户绑到当前用户上，再以 BindWx.Response 交给调用方 */
class BindWxCallback(private val call: RequestCall<BindWx.Response>?) : RequestCall<Wxtoken.Response> {
    override fun onNext(v: Wxtoken.Response) {
        // Copies code and msg even on failure, so the caller sees the server's outcome. Data is
        // set only when the code is 0.
        val bind = BindWx.Response()
        bind.setCode(v.getCode())
        bind.setMsg(v.getMsg())
        if (v.getCode() == 0) {
            // Modifies Configure.loginData in place, so the in-memory user already has the WeChat
            // fields before saveUser writes it to storage.
            val user = Configure.loginData
            user.openid = v.getData().getOpenid()
            user.nickname = v.getData().getNickname()
            user.headimgurl = v.getData().getHeadimgurl()
            user.unionid = v.getData().getUnionid()
            user.bindwx = 1
            HandelUser.get().saveUser(user)
            bind.setData(user)
        }
        call?.onNext(bind)
    }

    override fun onAction() {
        call?.onAction()
    }

    override fun onError(t: Throwable) {
        call?.onError(t)
    }
}

/** 打点的应答只记日志 */
class MemberDotCallback(private val type: String) : CallBackRequestCall<MemberDot.Response>() {
    /**
     * Does not call super and has no caller callback, so the response is only logged.
     */
    override fun onNext(v: MemberDot.Response) {
        Logger.d("memberDot $type: ${v.getCode()} ${v.getMsg()}")
    }

    override fun onError(t: Throwable) {
        Logger.e("memberDot $type: ${t.message}")
    }
}

/**
 * 服务器的版本号比本应用的高时下载新版本到应用的外部文件目录（没有时用 filesDir），
 * 进度和结果在主线程告诉 listener。
 */
class AppUpdateCallback(private val context: Context, private val listener: OnDownloadListener) :
    CallBackRequestCall<AppUpdate.Response>() {
    override fun onNext(v: AppUpdate.Response) {
        // A response without data ends here, and the listener is never called.
        val data = v.getData() ?: return
        @Suppress("DEPRECATION")
        val own = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        // Example: if the server sends versioncode 12 and the app is 11, the download starts; if
        // it sends 11 or lower, the method returns silently.
        if (v.getCode() != 0 || data.getVersioncode() <= own) return
        listener.onDownloadStart(data)
        // Uses the fixed name update.apk, so each download overwrites the previous file.
        val file = File(context.getExternalFilesDir(null) ?: context.filesDir, "update.apk")
        val main = Handler(Looper.getMainLooper())
        // Runs on its own thread because onNext is on the main thread and execute() blocks.
        Thread {
            try {
                OkHttpClient().newCall(Request.Builder().url(data.getUrl()).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code()}")
                    // A missing body throws here and ends in onDownloadFailed through the catch.
                    val body = response.body()!!
                    val total = body.contentLength()
                    var done = 0L
                    var shown = -1
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var n = input.read(buffer)
                            while (n != -1) {
                                output.write(buffer, 0, n)
                                done += n
                                // Example: with a total of 20000 bytes, the first 8192-byte read
                                // gives 40. An unknown length (total of -1 or 0) keeps the
                                // percentage at 0.
                                val percent = if (total > 0) (done * 100 / total).toInt() else 0
                                // Posts only when the whole percentage changes, which is at most
                                // 101 posts rather than one per buffer.
                                if (percent != shown) {
                                    shown = percent
                                    main.post { listener.onDownloading(percent) }
                                }
                                n = input.read(buffer)
                            }
                        }
                    }
                }
                // Posted after the use blocks have closed both streams, so the file is complete
                // when the listener gets it.
                main.post { listener.onDownloadSuccess(file) }
            } catch (e: Exception) {
                // A non-success HTTP status, an I/O error or a bad URL all arrive here as the
                // exception.
                main.post { listener.onDownloadFailed(e) }
            }
        }.start()
    }
}

class ShareInviteCallback(call: RequestCall<ShareInvita.Response>?) : CallBackRequestCall<ShareInvita.Response>(call)

class OpengameCallback : CallBackRequestCall<Opengame.Response>()

/** 广告按权重从高到低 */
class AdDescendingComparator : Comparator<ConfigEnty.AdItem> {
    override fun compare(a: ConfigEnty.AdItem, b: ConfigEnty.AdItem): Int {
        // Compares b with a to reverse the order. Example: weights 3 and 7 sort with 7 first.
        return b.weight.compareTo(a.weight)
    }
}

/** 一键登录授权页的状态 */
object PhLoginAuthListener : OpenLoginAuthListener {
    /**
     * Only logs the auth page status code and result.
     */
    override fun getOpenLoginAuthStatus(code: Int, result: String?) {
        Logger.d("one-key login auth page  $code  $result")
    }
}
