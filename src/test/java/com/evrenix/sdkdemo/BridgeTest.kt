/*
 * Drives the game screen's page bridge the way the page would and checks what the app answers and
 * what it changes in the app. Each test boots a fresh login and opens the game screen. It then
 * calls a ListenerModule bound to a separate Page view, so each answer the app sends lands in that
 * page's js list in arrival order. The codes and started helpers poll that list and the app's
 * started intents. The server replacement's log shows which calls reached it.
 */
package com.evrenix.sdkdemo

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.config.configure.enty.H5Url
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.app.gamesWeb.activity.GameWebActivity
import com.evrenix.sdkdemo.app.login.activity.HomeLoginActivity
import com.evrenix.sdkdemo.app.play.activity.WithdrawalActivity
import com.evrenix.sdkdemo.http.HttpRequest
import com.evrenix.sdkdemo.webUtils.H5Connect
import com.likes.running.http.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The game screen's page bridge, called as the page calls it (window.H5Connect). */
class BridgeTest : AppTestBase() {

    private lateinit var game: GameWebActivity
    /**
     * Answers sent back through the bridge are recorded here, one script per answer, instead of
     * running.
     */
    private val page = AppRun.Page()
    private val bridge = page.bridge

    @Before
    fun openGame() {
        // boot waits until a token exists, and game then waits until the update download has
        // filled apkFile, so each test starts logged in with a downloaded update.
        AppRun.boot()
        game = AppRun.game()
    }

    /** The codes the app answered to the page, in order, once [count] answers came. */
    private fun codes(count: Int): List<Int> {
        // Waits for at least count scripts, then reads the code from every script recorded so far,
        // not only the first count; a script without a code fails on the !!.
        assertTrue(AppRun.until { page.js.size >= count })
        // The pattern matches the escaped JSON inside the call's string argument: for
        // onReward("{\"code\":100}") it captures 100, and the optional minus lets negative codes
        // through.
        return page.js.map { Regex("""code\\":(-?\d+)""").find(it)!!.groupValues[1].toInt() }
    }

    /** The screen the app started next (the update's install intent aside). */
    private fun started(): String {
        var intent: Intent? = null
        // Each poll pops one started intent; an intent with no component, such as an install
        // intent, is dropped and polling goes on.
        assertTrue(AppRun.until { intent = shadowOf(AppRun.app).nextStartedActivity; intent?.component != null })
        intent!!
        // Gives the class name and the url extra, or else the int extra type with -1 when it is
        // absent, e.g. "...HomeLoginActivity 0" for the login screen started with type 0.
        return intent.component!!.className + " " + (intent.getStringExtra("url") ?: intent.getIntExtra("type", -1))
    }

    @Test
    fun rewardVideoAnswersStartCompleteClose() {
        bridge.showRewardVideoAd("""{"preloading":0}""", "onReward")
        // The reward flow answers 100, 102, 101 in that order; the full-screen flow below answers
        // 100, 200, 0 instead.
        assertEquals(listOf(100, 102, 101), codes(3))
        // The callback name the page passes is called as a function, with the answer as a quoted
        // string.
        assertTrue(page.js[0].startsWith("onReward(\""))
    }

    @Test
    fun fullScreenVideoAnswersStartCompleteClose() {
        bridge.loadFullScreenVideoAd("""{"preloading":0}""", "onFull")
        assertEquals(listOf(100, 200, 0), codes(3))
    }

    @Test
    fun nativeBannerInterstitialShowAndCloseAndSplashHides() {
        bridge.loadNativeExpressAd("""{"preloading":0,"w":300,"top":400}""", "onNative")
        // More than one child means the ad's view was added next to what the container already
        // held.
        assertTrue(AppRun.until { game.binding.news.visibility == View.VISIBLE && game.binding.news.childCount > 1 })
        bridge.closeAdverDialog()
        assertTrue(AppRun.until { game.binding.news.visibility == View.GONE })
        bridge.loadBannerExpressAd("""{"preloading":0,"w":300,"h":100}""", "onBanner")
        assertTrue(AppRun.until { game.binding.banner.childCount > 0 })
        bridge.closeAdBanner()
        assertTrue(AppRun.until { game.binding.banner.visibility == View.GONE })
        val content = game.findViewById<ViewGroup>(android.R.id.content)
        val before = content.childCount
        bridge.showInteractionExpressAd("""{"preloading":0,"w":300}""", "onInter")
        assertTrue(AppRun.until { content.childCount == before + 1 })
        bridge.hideSplash()
        // hideSplash dismisses the loading dialog the game screen showed at start.
        assertTrue(AppRun.until { !game.gameDialogLoading!!.isShowing })
    }

    @Test
    fun storageInfoAndSignedRequests() {
        bridge.putData("level", "3")
        assertEquals("3", bridge.getData("level"))
        bridge.putAppData("hp", "9")
        assertEquals("9", bridge.getAppData("hp"))
        assertTrue(bridge.gameConfig().contains("coinPerYuan"))
        val info = bridge.getSystemInfo(0)
        assertTrue(info, info.contains("\"level\":1") && info.contains("\"pangolin\":\"pangolin-excitation\""))
        val signin = Configure.loginData.signin
        val ads = Configure.loginData.adconfig
        assertTrue(bridge.userInfo().contains("\"uid\":${Configure.loginData.uid}"))
        // Building userInfo must leave the login data's signin and adconfig objects in place, not
        // replace them.
        assertSame(signin, Configure.loginData.signin)
        assertSame(ads, Configure.loginData.adconfig)
        val signed = bridge.requests("""{"room":"r1"}""")
        assertTrue(signed.contains("\"room\":\"r1\"") && signed.contains("\"token\":\"${Configure.loginData.token}\""))
        // A request signed for r2, with r2 renamed to r1, still differs from the one signed for
        // r1, so the output depends on the parameters beyond their literal text.
        assertTrue(signed != bridge.requests("""{"room":"r2"}""").replace("r2", "r1"))
        // A numeric parameter stays a bare number in signMap, 3 rather than "3".
        assertTrue(bridge.requests("""{"level":3}""").contains("\"signMap\":{\"level\":3}"))
    }

    @Test
    fun dotsReachStatisticsAndVibrate() {
        bridge.appDotLog("level_up", """{"level":"3"}""")
        bridge.appDotTracKing("event_9")
        bridge.openSystemFun(1)
        // Only the tracking log is waited for; the other two tags are expected once it has
        // arrived.
        assertTrue(AppRun.until { ShadowLog.getLogsForTag("Tracking").any { it.msg.contains("event_9") } })
        assertTrue(ShadowLog.getLogsForTag("AppLog").any { it.msg.contains("level_up") })
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").any { it.msg.contains("level_up") })
        assertEquals(10L, shadowOf(AppRun.app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).milliseconds)
    }

    @Test
    fun coinsGoldAndMinimumWithdrawal() {
        bridge.addGold(1, "onGold")
        // Each call waits for its answer before the next is sent, so the answers keep the order of
        // the calls.
        codes(1)
        bridge.myCoin("onCoin")
        codes(2)
        bridge.minWithDrawal("onMin")
        codes(3)
        bridge.minWithDrawal("onMin")
        assertEquals(listOf(0, 0, 0, 0), codes(4))
        // The coin answer is the second script; the one addGold before it gives 100 coins. The
        // escaped quotes match the JSON as it sits inside the script's string.
        assertTrue(page.js[1].contains("\\\"coin\\\":100"))
        assertTrue(page.js[3], page.js[3].contains("\\\"money\\\":1"))
    }

    @Test
    fun openWebPagesAndFinish() {
        bridge.openWeb(1)
        assertEquals(HomeLoginActivity::class.java.name + " 0", started())
        // Without a bound phone, page 1 leads to login with type 0; once a phone is bound, the
        // other pages open directly.
        Configure.loginData.bindphone = 1
        bridge.openWeb(2)
        assertEquals(WithdrawalActivity::class.java.name + " " + Configure.grzxUrl + "?key=1", started())
        bridge.openWeb(3)
        assertEquals(WithdrawalActivity::class.java.name + " " + Configure.yqUrl + "?id=FK" + Configure.loginData.uid, started())
        bridge.openWeb(5)
        assertEquals(GameWebActivity::class.java.name + " -1", started())
        // Page 5 reopens the game screen with no extras and shows the bonus page through
        // h5UrlShow.
        assertEquals(H5Url.aBonus, H5Url.h5UrlShow)
        bridge.finish()
        assertTrue(AppRun.until { game.isFinishing })
    }

    @Test
    fun weChatBindingRealNameInviteAndShare() {
        bridge.createSharImage("""{"inviteCode":"FK1"}""", "onPoster")
        assertTrue(AppRun.until { H5Connect.bitmap != null })
        // The poster answer is removed, so codes below counts only the five answers that follow.
        assertTrue(page.js.removeAt(0).length > 1000)
        bridge.bindWx("onWx")
        bridge.authid("""{"realname":"张三","cardno":"11010519491231002X"}""", "onAuth")
        bridge.getShareInvita("onInvite")
        bridge.sharWX("""{"sharType":0,"type":0,"content":"来玩"}""", "onShare")
        bridge.sharWX("""{"sharType":1,"type":1,"content":"来玩"}""", "onShare")
        // Sorted because these five answers can arrive in any order.
        assertEquals(listOf(0, 0, 0, 0, 0), codes(5).sorted())
        assertTrue(ShadowLog.getLogsForTag("ShareAction").last().msg.contains("media=UMImage(android.graphics.Bitmap"))
        assertEquals(1, Configure.loginData.bindwx)
        assertTrue(Configure.loginData.openid.isNotEmpty())
        val signin = Configure.loginData.signin
        bridge.bindWx("onWx")
        // A second binding answers 0 as the sixth script and again keeps the signin object.
        assertEquals(0, codes(6)[5])
        assertSame(signin, Configure.loginData.signin)
    }

    @Test
    fun serverSwitchTakesEffect() {
        val loading = ShadowDialog.getLatestDialog()
        bridge.setServerUrl()
        // setServerUrl opens a sheet dialog; the wait ends when it replaces the loading dialog as
        // the latest dialog.
        assertTrue(AppRun.until { ShadowDialog.getLatestDialog() != loading })
        val sheet = (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ViewGroup
        val reloads = shadowOf(game.web).reloadInvocations
        try {
            (0 until sheet.childCount).map { sheet.getChildAt(it) as TextView }.first { it.text == "test环境" }.performClick()
            assertEquals(Configure.testServerUrl, RetrofitClient.getBaseUrl())
            assertEquals(1, RxSPTool.getInt(AppRun.app, "KEY_TYPE_URL"))
            assertEquals(reloads + 1, shadowOf(game.web).reloadInvocations)
            bridge.myCoin("onCoin")
            // A request arriving on the test path shows that the HTTP layer picked up the new
            // address.
            assertTrue(AppRun.until { server.AppServer.log.last().first == "/test/mycoin" })
        } finally {
            // RetrofitClient keeps its address across tests, so the formal address is restored and
            // the HTTP layer rebuilt even after a failed assertion.
            RetrofitClient.setBaseUrl(Configure.formalServerUrl)
            HttpRequest.cloneHttpRequest()
        }
    }

    @Test
    fun resumeAndPauseReachThePageAndResumeChecksUpdateAndReportsOpenGame() {
        val update = File(game.model.apkFile)
        update.delete()
        // A directory where the file should be makes the download's write fail, giving the failure
        // toast with the progress dialog closed.
        update.mkdir() // the update can't be written
        AppRun.last!!.pause()
        AppRun.last!!.resume()
        assertTrue(AppRun.until { ShadowToast.getTextOfLatestToast() == "下载失败，请稍后重试" })
        assertFalse(game.model.pdia!!.isShowing)
        update.delete()
        // Type 0 registers the resume callback and type 1 the pause callback.
        bridge.setAppCallback(0, "onShow")
        bridge.setAppCallback(1, "onHide")
        RxSPTool.putString(AppRun.app, " Updatedpackage", AppRun.app.packageName)
        game.model.apkFile = ""
        AppRun.last!!.pause()
        assertTrue(AppRun.until { shadowOf(game.web).lastEvaluatedJavascript?.startsWith("onHide(") == true })
        AppRun.last!!.resume()
        assertTrue(AppRun.until { shadowOf(game.web).lastEvaluatedJavascript?.startsWith("onShow(") == true })
        // The opengame report only has to be among the server's last five calls.
        assertTrue(AppRun.until { server.AppServer.log.takeLast(5).any { it.first.endsWith("opengame") } })
        assertTrue(AppRun.until { game.model.apkFile.endsWith("update.apk") })
        // A finished download leaves the progress bar at 100 and the dialog closed.
        assertEquals(100, game.model.pdia!!.progress!!.progress)
        assertFalse(game.model.pdia!!.isShowing)
    }
}
