/*
 * Calls each AllRequest method as the app does and checks the answer codes and data from the
 * server replacement, along with what the app stores afterwards. Every test boots a fresh login
 * first. AppRun.answer turns a callback call into a returned response, waiting up to 20 s and
 * rethrowing an error. Calls that take no callback are checked through the server's reports
 * instead.
 */
package com.evrenix.sdkdemo

import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.enty.BaseResponse
import com.evrenix.sdkdemo.enty.http.base.AppUpdate
import com.evrenix.sdkdemo.enty.http.gold.AddGold
import com.evrenix.sdkdemo.enty.http.gold.Mycoin
import com.evrenix.sdkdemo.enty.http.users.Addfeedback
import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.http.HttpRequest
import com.evrenix.sdkdemo.http.MycoinApi
import com.evrenix.sdkdemo.interfaces.OnDownloadListener
import com.evrenix.sdkdemo.utils.AllUtlis
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.io.File

/** Each AllRequest call as the app makes it: a signed HTTP round trip to the server replacement. */
class ServerClientTest : AppTestBase() {

    /**
     * The shared request object; each call goes out signed with the current login data.
     */
    private val request = AllRequest.get()

    @Before
    fun login() {
        AppRun.boot()
    }

    /**
     * Untyped data arrives as a map, and whole numbers in it compare as Long, as 300L shows below.
     */
    private fun data(v: BaseResponse<*>) = v.getData() as Map<*, *>

    /**
     * Each gold key adds 100 coins, so three of them make 300.
     */
    private fun addGold(): AddGold.Response = AppRun.answer { request.getgoldkey(1, it) }

    @Test
    fun refreshTokenAndRefusedSignOrToken() {
        val old = Configure.loginData.token
        request.reftoken()
        // reftoken takes no callback, so the new token is awaited directly.
        assertTrue(AppRun.until { Configure.loginData.token != old })
        assertEquals(0, AppRun.answer<Mycoin.Response> { request.mycoin(it) }.getCode())

        val tampered = Mycoin.Request()
        tampered.setToken(Configure.loginData.token)
        tampered.setUid(Configure.loginData.uid)
        request.setTime(tampered)
        // The uid changes after setTime, so the request goes out with a field that no longer
        // matches what was set before; the server answers 1001.
        tampered.setUid(Configure.loginData.uid + 1)
        val bad = AppRun.answer<Mycoin.Response> { HttpRequest.init().setOBser(MycoinApi(tampered)).reques(it) }
        assertEquals(1001, bad.getCode())

        // Putting back the token that reftoken replaced gets 1002.
        Configure.loginData.token = old
        assertEquals(1002, AppRun.answer<Mycoin.Response> { request.mycoin(it) }.getCode())
    }

    @Test
    fun goldKeyAddsGoldOnceAndCoinListPages() {
        repeat(3) { assertEquals(0, addGold().getCode()) }
        assertEquals(300L, data(AppRun.answer<Mycoin.Response> { request.mycoin(it) })["coin"])
        assertEquals(3, (AppRun.answer { request.coinlist(0, it) }.getData() as List<*>).size)
        assertEquals(1, (AppRun.answer { request.coinlist(2, it) }.getData() as List<*>).size)
    }

    @Test
    fun withdrawalChecksTheBalanceAndIsListed() {
        assertEquals(listOf(1L, 5L, 10L, 20L), AppRun.answer { request.wallet(it) }.getData().getMoney())
        // With no gold, withdrawing 1 answers 2; ten more gold keys make it pass.
        assertEquals(2, AppRun.answer { request.tixian(1, it) }.getCode())
        repeat(10) { addGold() }
        assertEquals(0, AppRun.answer { request.tixian(1, it) }.getCode())
        assertEquals(1, (AppRun.answer { request.tixianlst(0, it) }.getData() as List<*>).size)
    }

    @Test
    fun smsCodeBindsThePhone() {
        assertEquals(0, AppRun.answer { request.sendmsg("13800000000", 1, it) }.getCode())
        assertEquals(1, AppRun.answer { request.phone("13800000000", "000000", it) }.getCode())
        // The correct code is read from the server's record of sent codes, after a wrong one was
        // refused with 1.
        val code = server.AppServer.smsCodes["13800000000"]!!
        assertEquals(0, AppRun.answer { request.phone("13800000000", code, it) }.getCode())
        assertEquals(1, Configure.loginData.bindphone)
    }

    @Test
    fun signInOncePerDayFeedbackDotsOpenGameAndRealName() {
        assertEquals(0, AppRun.answer { request.memberSing(it) }.getCode())
        // The first sign-in stores today's AllUtlis.time under qiandao; a second one on the same
        // day answers 1.
        assertEquals(AllUtlis.time, RxSPTool.getString(AppRun.app, "qiandao"))
        assertEquals(1, AppRun.answer { request.memberSing(it) }.getCode())

        val feedback = Addfeedback.Request()
        feedback.setContent("卡顿")
        assertEquals(0, AppRun.answer { request.addfeedback(feedback, it) }.getCode())
        request.memberDot("watchmotivideo", "")
        request.opengame("com.example.game")
        // The open-game report is waited for, and the dot report sent before it is then expected
        // to be there too.
        assertTrue(AppRun.until { server.AppServer.reports.any { it.second.toString().contains("com.example.game") } })
        assertTrue(server.AppServer.reports.any { it.second.toString().contains("watchmotivideo") })

        // A short card number is refused with 1, and a full-length one passes.
        assertEquals(1, AppRun.answer { request.authid("张三", "123", it) }.getCode())
        assertEquals(0, AppRun.answer { request.authid("张三", "11010519491231002X", it) }.getCode())
    }

    @Test
    fun inviteDataAndUpdateDownloadWithProgress() {
        val invite = AppRun.answer { request.shareInvita(it) }
        assertEquals("FK${Configure.loginData.uid}", invite.getData().getInvitcode())

        val progress = ArrayList<Int>()
        var file: File? = null
        request.appUpdate(AppRun.app, object : OnDownloadListener {
            override fun onDownloadStart(data: AppUpdate.Data?) {}
            override fun onDownloadSuccess(file1: File) {
                file = file1
            }
            override fun onDownloading(progress1: Int) {
                progress.add(progress1)
            }
            override fun onDownloadFailed(e: Exception) {}
        })
        assertTrue(AppRun.until { file != null })
        // The downloaded update is 64 KiB, 65536 bytes, and the last progress reported is 100.
        assertEquals(64 * 1024L, file!!.length())
        assertEquals(100, progress.last())
    }
}
