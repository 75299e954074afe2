/*
 * Plain holder for user data returned at login, with nested classes for sign-in state and WeChat
 * profile data. Every field has a default, so nothing is null.
 */
package com.config.configure.enty

import java.util.ArrayList

/** 返给用户信息 */
class LoginData {
    var expire: Int = 0
    var firstlogin: Int = 0
    var sex: Int = 0
    var uid: Int = 0

    /**
     * These start at -1 rather than 0, so an unfilled value stays distinct from an explicit 0.
     */
    var isnew: Int = -1
    var token: String = ""
    var reftoken: String = ""
    var bindphone: Int = -1
    var bindwx: Int = -1
    var signin: Sing = Sing()
    /**
     * Same type that Deploy.deploy applies to the global configuration.
     */
    var adconfig: ConfigEnty = ConfigEnty()

    var wx: Wx = Wx()
    var openid: String = ""
    var nickname: String = ""
    var province: String = ""
    var city: String = ""
    var country: String = ""
    var headimgurl: String = ""
    var unionid: String = ""
    var query: String = ""
    var privilege: ArrayList<String> = arrayListOf() //特权

    class Sing {
        var alldays: Int = 0
        var days: Int = 0
        var issignin: Int = 0
    }

    /** 微信数据 */
    class Wx {
        var openid: String = ""
        var nickname: String = ""
        var headimgurl: String = ""
    }
}
