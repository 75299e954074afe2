package com.evrenix.sdkdemo

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.core.content.FileProvider
import com.config.configure.enty.H5Url
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.app.gamesWeb.activity.GameWebActivity
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.interfaces.RequestCall
import com.evrenix.sdkdemo.webUtils.ListenerModule
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Test helpers: the server replacement on this machine, and the main looper and screens the system would run. */
object AppRun {

    val app: Application
        get() = RuntimeEnvironment.getApplication()

    /** The server on the port of the app's default address (Configure: app.server). */
    fun startServer() {
        server.AppServer.start(8765)
    }

    /** The user allows the permissions the app asks for. */
    fun grant() {
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_WIFI_STATE
        )
    }

    /** Runs the main looper and its clock until [done] holds; false after 20 s. */
    fun until(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        return true
    }

    /** A fresh process (the app's boot runs its device login again); waits for the logged-in user. */
    fun boot() {
        AllRequest::class.java.getDeclaredField("isConfig").apply { isAccessible = true }.setBoolean(null, false)
        // and FileProvider forgets the roots it cached for the last test's files
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        grant()
        check(until { Configure.loginData.token.isNotEmpty() }) { "no login" }
    }

    /** Runs a request as the app does and returns its answer (an error is thrown). */
    @Suppress("UNCHECKED_CAST")
    fun <T> answer(send: (RequestCall<T>) -> Unit): T {
        var result: Any? = null
        send(object : RequestCall<T> {
            override fun onNext(v: T) {
                result = v
            }

            override fun onError(t: Throwable) {
                result = t
            }
        })
        check(until { result != null }) { "no answer" }
        (result as? Throwable)?.let { throw it }
        return result as T
    }

    /** A page: the bridge as the page sees it, and the JavaScript the app calls back on it. */
    class Page : WebView(app) {
        val js = ArrayList<String>()
        val bridge = ListenerModule(this)

        override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
            js.add(script)
        }
    }

    /** The game screen, as the splash opens it, once its update check has downloaded the update. */
    fun game(): GameWebActivity {
        H5Url.h5UrlShow = H5Url.gameUrl
        val game = open(Intent(app, GameWebActivity::class.java)) as GameWebActivity
        check(until { game.model.apkFile.isNotEmpty() }) { "no update" }
        return game
    }

    /** The controller of the screen opened last (to pause and resume it). */
    var last: ActivityController<Activity>? = null

    /** Opens a screen from its intent, as the system would. */
    fun open(intent: Intent): Activity {
        // frames come with the clock, so that the game screen's endless blinking doesn't hold the looper
        ShadowChoreographer.setPaused(true)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        last = Robolectric.buildActivity(cls, intent).setup()
        return last!!.get()
    }

    /** Waits for the app to start a screen and opens it. */
    fun next(): Activity {
        check(until { shadowOf(app).peekNextStartedActivity() != null }) { "no screen started" }
        return open(shadowOf(app).nextStartedActivity)
    }

    /** The launcher screen of the manifest. */
    fun launch(): Activity {
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }
}

/** Every test class: Robolectric as the host, the server replacement up before the app starts. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppRun.startServer()
        }
    }
}
