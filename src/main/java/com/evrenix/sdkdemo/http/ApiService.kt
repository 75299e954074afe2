/*
 * Declares the server calls as Retrofit endpoints. Each one POSTs its Request object as the JSON
 * body and returns an Observable of the matching Response. Api holds a function from ApiService to
 * Observable instead of a ready Observable. The request is therefore built only when
 * HttpRequest.setOBser supplies the service from RetrofitClient. Each Api subclass captures one
 * Request and picks its endpoint.
 */
package com.evrenix.sdkdemo.http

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
import com.evrenix.sdkdemo.enty.http.users.Login
import com.evrenix.sdkdemo.enty.http.users.MemberSing
import com.evrenix.sdkdemo.enty.http.users.Phone
import com.evrenix.sdkdemo.enty.http.users.Phonesy
import com.evrenix.sdkdemo.enty.http.users.Sendmsg
import com.evrenix.sdkdemo.enty.http.users.ShareInvita
import com.evrenix.sdkdemo.enty.http.users.Wxtoken
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** 服务器接口：POST JSON 请求体，应答 code/msg/data */
interface ApiService {
    /**
     * Paths are relative and resolve against the base URL of the Retrofit instance that built this
     * service. Resetting RetrofitClient through HttpRequest.cloneHttpRequest therefore changes the
     * server for requests built afterwards.
     */
    @POST("config") fun config(@Body r: Configer.Request): Observable<Configer.Response>
    @POST("login") fun login(@Body r: Login.Request): Observable<Login.Response>
    @POST("wxtoken") fun wxtoken(@Body r: Wxtoken.Request): Observable<Wxtoken.Response>
    @POST("reftoken") fun reftoken(@Body r: Reftoken.Request): Observable<Reftoken.Response>
    @POST("sendmsg") fun sendmsg(@Body r: Sendmsg.Request): Observable<Sendmsg.Response>
    @POST("phone") fun phone(@Body r: Phone.Request): Observable<Phone.Response>
    @POST("phonesy") fun phonesy(@Body r: Phonesy.Request): Observable<Phonesy.Response>
    @POST("addgold") fun addgold(@Body r: AddGold.Request): Observable<AddGold.Response>
    @POST("getgoldkey") fun getgoldkey(@Body r: Getgoldkey.Request): Observable<Getgoldkey.Response>
    @POST("mycoin") fun mycoin(@Body r: Mycoin.Request): Observable<Mycoin.Response>
    @POST("wallet") fun wallet(@Body r: Wallet.Request): Observable<Wallet.Response>
    @POST("coinlist") fun coinlist(@Body r: Coinlist.Request): Observable<Coinlist.Response>
    /**
     * The tixianlst endpoint reuses the Coinlist request and response types, so both lists are
     * sent and parsed with the same shape.
     */
    @POST("tixianlst") fun tixianlst(@Body r: Coinlist.Request): Observable<Coinlist.Response>
    @POST("tixian") fun tixian(@Body r: Tixian.Request): Observable<Tixian.Response>
    @POST("addfeedback") fun addfeedback(@Body r: Addfeedback.Request): Observable<Addfeedback.Response>
    @POST("membersing") fun membersing(@Body r: MemberSing.Request): Observable<MemberSing.Response>
    @POST("memberdot") fun memberdot(@Body r: MemberDot.Request): Observable<MemberDot.Response>
    @POST("appupdate") fun appupdate(@Body r: AppUpdate.Request): Observable<AppUpdate.Response>
    @POST("shareinvita") fun shareinvita(@Body r: ShareInvita.Request): Observable<ShareInvita.Response>
    @POST("opengame") fun opengame(@Body r: Opengame.Request): Observable<Opengame.Response>
    @POST("authid") fun authid(@Body r: Authid.Request): Observable<Authid.Response>
}

/** 一个接口调用：给 HttpRequest.setOBser 的请求 */
open class Api(val observable: (ApiService) -> Observable<*>)

/**
 * The lambda runs only when HttpRequest.setOBser passes in the service. Nothing goes over the
 * network until HttpRequest.reques subscribes to the returned Observable.
 */
class ConfigEntyApi(r: Configer.Request) : Api({ it.config(r) })
class LoginApi(r: Login.Request) : Api({ it.login(r) })
class WxTokenApi(r: Wxtoken.Request) : Api({ it.wxtoken(r) })
class ReftokenApi(r: Reftoken.Request) : Api({ it.reftoken(r) })
class SendmsgApi(r: Sendmsg.Request) : Api({ it.sendmsg(r) })
class PhoneApi(r: Phone.Request) : Api({ it.phone(r) })
class PhonesyApi(r: Phonesy.Request) : Api({ it.phonesy(r) })
class AddGoldApi(r: AddGold.Request) : Api({ it.addgold(r) })
class GetgoldkeyApi(r: Getgoldkey.Request) : Api({ it.getgoldkey(r) })
class MycoinApi(r: Mycoin.Request) : Api({ it.mycoin(r) })
class WalletApi(r: Wallet.Request) : Api({ it.wallet(r) })
class CoinlistApi(r: Coinlist.Request) : Api({ it.coinlist(r) })
/**
 * Takes a Coinlist.Request to match the shared types of the tixianlst endpoint above.
 */
class TixianlstApi(r: Coinlist.Request) : Api({ it.tixianlst(r) })
class TixianApi(r: Tixian.Request) : Api({ it.tixian(r) })
class AddfeedbackApi(r: Addfeedback.Request) : Api({ it.addfeedback(r) })
class MemberSingApi(r: MemberSing.Request) : Api({ it.membersing(r) })
class MemberDotApi(r: MemberDot.Request) : Api({ it.memberdot(r) })
class AppUpdateApi(r: AppUpdate.Request) : Api({ it.appupdate(r) })
class ShareInviteApi(r: ShareInvita.Request) : Api({ it.shareinvita(r) })
class OpengameApi(r: Opengame.Request) : Api({ it.opengame(r) })
class AuthidApi(r: Authid.Request) : Api({ it.authid(r) })
