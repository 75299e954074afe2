package com.evrenix.sdkdemo

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    /** Opens a screen from its intent, as the system would. */
    fun open(intent: Intent): Activity {
        // frames come with the clock, so that the game screen's endless blinking doesn't hold the looper
        ShadowChoreographer.setPaused(true)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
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
