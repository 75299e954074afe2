/*
 * A singleton of small helpers for strings, dates, toasts, screen and display values, package
 * checks, APK install, device identifiers, network type, process name, vibration, clipboard and
 * Base64 images. Several helpers use App.context instead of a passed-in Context, so they need the
 * application context to be set first.
 */
package com.evrenix.sdkdemo.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.Vibrator
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.FileProvider
import com.config.configure.base.Deploy
import com.evrenix.sdkdemo.App
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 工具类
 */
object AllUtlis {

    /** 是否空字符串，"null" 也算空：与配置用的是同一规则 */
    fun isNullString(str: String?): Boolean {
        // Delegates to Deploy, so a null, empty or "null" string is judged the same way as in the
        // config code.
        return Deploy.get().isNullString(str)
    }

    /** 今天的日期 yyyy-MM-dd，签到用 */
    val time: String
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    fun showToast(msg: String) {
        // Posts to the main looper, so it can be called from any thread, such as a download thread
        // or the bridge thread.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(App.context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /** 隐藏虚拟按键，全屏 */
    fun hideBottomUIMenu(activity: Activity) {
        // Sticky immersive mode makes the bars reappear briefly after an edge swipe and then hide
        // again.
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    fun isInstallApp(context: Context, packageName: String): Boolean {
        return try {
            // getPackageInfo throws when the package is not installed, and the catch turns that
            // into false.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** 屏幕尺寸（px） */
    fun getOutSize(): Point {
        val point = Point()
        val wm = App.context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getRealSize includes the areas under the system bars.
        wm.defaultDisplay.getRealSize(point)
        return point
    }

    fun px2dp(px: Float): Float {
        // Example: at density 3.0, 300 px gives 100 dp.
        return px / App.context!!.resources.displayMetrics.density
    }

    /** 安装下载好的 APK */
    fun InstallAPK(activity: Activity, path: String) {
        // The authority must match a FileProvider declared as packageName plus .fileprovider, or
        // getUriForFile throws.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(path))
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // The read grant lets the installer open the content URI. NEW_TASK lets the activity start
        // outside the caller's task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    /** 拿不到 IMEI（无权限或新系统）时用 Android ID */
    fun getIMEI(context: Context): String {
        // Reading deviceId without permission throws, and the catch turns that into null.
        val imei = try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
        } catch (e: Exception) {
            null
        }
        // A null, empty or "null" IMEI falls back to the Android ID.
        return if (isNullString(imei)) getAndroidId(context) else imei!!
    }

    fun getAndroidId(context: Context): String {
        // A null setting becomes an empty string.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    fun getMacAddress(context: Context): String {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifi.connectionInfo?.macAddress ?: ""
    }

    fun getNetWorkType(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the result is NONE. Any non-Wi-Fi type, Ethernet included,
        // reports MOBILE.
        val info = cm.activeNetworkInfo ?: return "NONE"
        return if (info.type == ConnectivityManager.TYPE_WIFI) "WIFI" else "MOBILE"
    }

    fun getProcessName(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Returns null when the process list is null or no entry has this process's pid.
        return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }

    fun openVibrator(time: Long) {
        (App.context!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(time)
    }

    /** 剪贴板内容 */
    fun getClipContent(): String {
        val cm = App.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = cm.primaryClip ?: return ""
        // Takes only the first item's text. The result is empty when there is no clip, no item, or
        // an item without text.
        return if (clip.itemCount > 0) "${clip.getItemAt(0).text ?: ""}" else ""
    }

    /** 图片转 Base64 */
    fun bitmaptoString(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        // NO_WRAP keeps the Base64 output on a single line with no line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
