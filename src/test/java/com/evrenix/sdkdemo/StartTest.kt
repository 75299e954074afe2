/*
 * Runs the app's start from the launcher to the game screen and checks the configuration the start
 * applies: server values, the ad list sorted by weight, the user kept after restart, bundled
 * values when the server can't be reached, and back-key handling. Each test boots a fresh login
 * first.
 */
package com.evrenix.sdkdemo

import android.content.Intent
import android.widget.ImageView
import com.config.configure.base.Deploy
import com.config.configure.enty.ConfigEnty
import com.config.configure.enty.H5Url
import com.config.sdkdemo.configure.Configure
import com.evrenix.fktyt.R
import com.evrenix.sdkdemo.app.gamesWeb.activity.GameWebActivity
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.http.HttpRequest
import com.evrenix.sdkdemo.utils.HandelUser
import com.likes.running.http.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The start: config, SDKs, device login, splash ad, game screen; and the configuration rules it rests on. */
class StartTest : AppTestBase() {

    @Test
    fun launcherReachesGameScreenWithGamePageAndLoadingImage() {
        AppRun.boot()
        var screen = AppRun.launch()
        while (screen !is GameWebActivity) screen = AppRun.next()
        // The game page's address is built on the server replacement's address.
        assertEquals("${server.AppServer.start(0)}/h5/game/index.html", shadowOf(screen.web).lastLoadedUrl)
        val dialog = screen.gameDialogLoading!!
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<ImageView>(R.id.image).drawable != null)
        assertTrue(Configure.loginData.token.isNotEmpty())
    }

    @Test
    fun serverConfigLandsSortedAndUserStaysAfterRestart() {
        AppRun.boot()
        assertEquals("5100001", Configure.pangolin)
        assertEquals(H5Url.withDrawal, Configure.txUrl)
        assertTrue(H5Url.withDrawal.endsWith("/h5/withDrawal/index.html"))
        assertTrue(Configure.isTurboAgent)
        val weights = Configure.listAll.map { it.weight }
        // listAll must be sorted by weight, highest first.
        assertEquals(weights.sortedDescending(), weights)
        assertEquals(Configure.loginData.uid, HandelUser.get().getUser().uid)
    }

    @Test
    fun blankValuesKeepTheirSettingAndServerDownGivesBundledConfig() {
        AppRun.boot()
        val game = H5Url.gameUrl
        val blank = ConfigEnty()
        // A gameUrl of "null" and an empty pangolin count as blank, so the earlier settings stay
        // in place.
        blank.gameUrl = "null"
        blank.pangolin = ""
        Deploy.get().deploy(blank, AllRequest.get().callBack)
        assertEquals(game, H5Url.gameUrl)
        assertEquals(game, Configure.gameUrl)
        assertEquals("5100001", Configure.pangolin)

        // Nothing listens at this address, so fetching the config fails and the bundled values
        // apply.
        RetrofitClient.setBaseUrl("http://localhost:1/")
        HttpRequest.cloneHttpRequest()
        try {
            AllRequest.get().getConfigEnty(AppRun.app)
            assertTrue(AppRun.until { Configure.pangolin == "5000001" })
            assertEquals("https://sdk-page.games.example/test/sfhm/1.0/index.html", Configure.gameUrl)
        } finally {
            // Restored even after a failure, since RetrofitClient keeps its address across tests.
            RetrofitClient.setBaseUrl(Configure.formalServerUrl)
            HttpRequest.cloneHttpRequest()
        }
    }

    @Test
    fun backKeyClosesRewardPageAndElsewhereExitsOnSecondPress() {
        AppRun.boot()
        H5Url.h5UrlShow = H5Url.reward
        val reward = AppRun.open(Intent(AppRun.app, GameWebActivity::class.java))
        // On the reward page, one back press closes it and clears h5UrlShow.
        reward.onBackPressed()
        assertTrue(reward.isFinishing)
        assertEquals("", H5Url.h5UrlShow)

        val game = AppRun.game()
        game.onBackPressed()
        // Elsewhere, the first press leaves the game screen open and the second closes it.
        assertTrue(!game.isFinishing)
        game.onBackPressed()
        assertTrue(game.isFinishing)
    }
}
