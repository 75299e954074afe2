/*
 * Keeps process-wide configuration in one Kotlin object: server URLs computed once at class load,
 * and mutable fields that start empty, zero, null or with fixed default names until configuration
 * is assigned. The getters isTurboAgent, txUrl, grzxUrl and yqUrl read their source on every
 * access, so they follow later changes to tTurboAgent or H5Url.
 */
package com.config.sdkdemo.configure

import com.config.configure.enty.ConfigEnty
import com.config.configure.enty.H5Url
import com.config.configure.enty.LoginData

/**
 * 全局配置：Deploy 写入配置文件或服务器下发的值，其余页面从这里读取。
 */
object Configure {

    /** 服务器地址：由系统属性 app.server 指向本机的服务 */
    val server: String = System.getProperty("app.server", "http://localhost:8765")!!
    /**
     * Both URLs are built once from server by adding /formal/ or /test/, so a later change to the
     * app.server property does not reach them. The !! above cannot throw, because getProperty
     * returns the given default when the property is unset.
     */
    val formalServerUrl: String = "$server/formal/"
    val testServerUrl: String = "$server/test/"

    var pangolin: String = ""
    var adnet: String = ""
    var app_name: String = ""
    var gameUrl: String = ""
    var coin_config: String = ""
    var ttAppLog: String = ""
    var tracking: String = ""
    var tTurboAgent: String = ""
    var kuai_app_name: String = ""
    var gameStartImageUrl: String = ""
    var umid: String = ""
    var appsFlyerDevKey: String = ""
    var umengMessageSecret: String = ""
    var h5BaseUrl: String = ""
    var shanyanSdkId: String = ""
    var teaAgent: Int = 0
    var gameConfig: Any? = null
    var data: ConfigEnty? = null

    /** 广告列表，按权重降序 */
    var listAll: List<ConfigEnty.AdItem> = emptyList()

    /** 快手 TurboAgent 只在配置了 tTurboAgent 时上报 */
    val isTurboAgent: Boolean
        get() = tTurboAgent.isNotEmpty()

    /** 广告位名称 */
    var splash: String = "splash"
    var excitation_name: String = "excitation"
    var fullScreen_name: String = "fullScreen"
    var news_name: String = "news"
    var interstitial_name: String = "interstitial"
    var banner_name: String = "banner"

    /** 广告平台名称 */
    var pangolinName: String = "pangolin"
    var adnetName: String = "adnet"

    var channel: String = "official"

    /** 提现、个人中心、邀请页面 */
    val txUrl: String
        get() = H5Url.withDrawal
    val grzxUrl: String
        get() = H5Url.personal
    val yqUrl: String
        get() = H5Url.invitation

    var loginData: LoginData = LoginData()

    var mapH5Callback: MutableMap<Int, String> = HashMap()
}
