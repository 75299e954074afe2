/*
 * Opens each screen straight from the intent the app would send, with a url extra where the screen
 * loads a page, and checks what it shows and what its controls do. Only the phone-login test boots
 * a login first; the others run without one.
 */
package com.evrenix.sdkdemo

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.app.cash.activity.CashActivity
import com.evrenix.sdkdemo.app.cash.activity.CoinListActivity
import com.evrenix.sdkdemo.app.home.activity.FeedbackActivity
import com.evrenix.sdkdemo.app.login.activity.HomeLoginActivity
import com.evrenix.sdkdemo.app.play.activity.WithdrawalActivity
import com.evrenix.sdkdemo.app.webView.activity.H5WebActivity
import com.evrenix.sdkdemo.app.webView.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The screens, each opened from its intent as the app starts it. */
class ScreensTest : AppTestBase() {

    /**
     * A null url still adds the extra, which reads back as null.
     */
    private fun intent(cls: Class<*>, url: String? = null) = Intent(AppRun.app, cls).putExtra("url", url)

    @Test
    fun feedbackShowsTitleKeepsFormRunsCommandAndCloses() {
        val screen = AppRun.open(intent(FeedbackActivity::class.java)) as FeedbackActivity
        assertEquals("意见反馈", screen.binding.title.text.toString())
        screen.binding.content.setText("卡顿")
        // Typing into the field updates the model's cotent through the binding.
        assertEquals("卡顿", screen.model.cotent.get())
        screen.binding.submit.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        screen.binding.returnImage.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun phoneLoginShowsBackgroundAndBindsPhoneByOneKey() {
        AppRun.boot()
        // Right after boot, the device user has no phone bound.
        assertEquals(0, Configure.loginData.bindphone)
        val screen = AppRun.open(intent(HomeLoginActivity::class.java)) as HomeLoginActivity
        assertEquals(true, screen.model.isWx.get())
        assertTrue(screen.binding.bacView.background is BitmapDrawable)
        // The one-key binding runs by itself once the screen opens; it sets bindphone to 1 and
        // then closes the screen.
        assertTrue(AppRun.until { Configure.loginData.bindphone == 1 })
        assertTrue(AppRun.until { screen.isFinishing })
    }

    @Test
    fun pagesLoadTheirUrl() {
        val h5 = AppRun.open(intent(H5WebActivity::class.java, "https://page.example/h5")) as H5WebActivity
        assertEquals("https://page.example/h5", shadowOf(h5.web).lastLoadedUrl)
        val page = AppRun.Page()
        page.bridge.showRewardVideoAd("""{"preloading":0}""", "onReward")
        // The bridge answers the same way on a page with no screen around it: three scripts for
        // the reward flow.
        assertTrue(AppRun.until { page.js.size == 3 })
        assertTrue(page.js[0].contains("100") && page.js[1].contains("102") && page.js[2].contains("101"))
        // WithdrawalActivity is an H5WebActivity, so it loads its url the same way.
        val withdrawal = AppRun.open(intent(WithdrawalActivity::class.java, "https://page.example/tx")) as H5WebActivity
        assertEquals("https://page.example/tx", shadowOf(withdrawal.web).lastLoadedUrl)
        val web = AppRun.open(intent(WebActivity::class.java, "https://page.example/web")) as WebActivity
        // WebActivity holds its web view as the first child of binding.view.
        assertEquals("https://page.example/web", shadowOf(web.binding.view.getChildAt(0) as android.webkit.WebView).lastLoadedUrl)
    }

    @Test
    fun cashAndCoinListOpen() {
        val cash = AppRun.open(intent(CashActivity::class.java)) as CashActivity
        assertNotNull(cash.model.activity)
        val coins = AppRun.open(intent(CoinListActivity::class.java)) as CoinListActivity
        assertFalse(coins.isFinishing)
        assertNotNull(coins.model.binding)
    }
}
