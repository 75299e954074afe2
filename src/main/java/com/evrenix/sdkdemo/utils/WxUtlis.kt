/*
 * A singleton that starts WeChat authorisation. When WxAuth returns a code, it passes the code and
 * the callback to AllRequest.getWxToken, and BindWxCallback turns the Wxtoken response into a
 * binding.
 */
package com.evrenix.sdkdemo.utils

import com.evrenix.sdkdemo.http.AllRequest
import com.evrenix.sdkdemo.http.BindWxCallback
import com.tencent.mm.opensdk.WxAuth

/**
 * 微信授权：拿到授权 code 后换取微信用户
 */
class WxUtlis private constructor() {

    fun openWx(callback: BindWxCallback) {
        WxAuth.sendAuth { code -> AllRequest.get().getWxToken(code, callback) }
    }

    companion object {
        private val instance = WxUtlis()

        fun get(): WxUtlis {
            return instance
        }
    }
}
