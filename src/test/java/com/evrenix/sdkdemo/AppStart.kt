package com.evrenix.sdkdemo

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrenix.sdkdemo.app.gamesWeb.activity.GameWebActivity
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start (README: mvn -B test -Dtest=AppStart): the server replacement on this machine, then the app from
 * its launcher screen to the game screen, printing each screen, the game page and the server's calls.
 */
class AppStart : AppTestBase() {

    @Test
    fun start() {
        AppRun.grant()
        var screen = AppRun.launch()
        show(screen)
        while (screen !is GameWebActivity) {
            screen = AppRun.next()
            show(screen)
        }
        AppRun.until { server.AppServer.log.any { it.first.endsWith("appupdate") } }
        println("game page loaded: " + shadowOf(screen.web).lastLoadedUrl)
        val dialog = ShadowDialog.getLatestDialog()
        println("loading dialog: " + (dialog?.isShowing ?: false))
        println("server calls:")
        server.AppServer.log.forEach { println("  ${it.first} -> code ${it.second}") }
    }

    private fun show(screen: Activity) {
        println("screen: " + screen.javaClass.simpleName)
        dump(screen.window.decorView, "  ")
    }

    private fun dump(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val text = if (view is TextView) " \"${view.text}\"" else ""
        println(indent + view.javaClass.simpleName + text)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
        }
    }
}
