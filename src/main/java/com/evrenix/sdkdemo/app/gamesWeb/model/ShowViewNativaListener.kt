/*
 * Only logs each native ad event at debug level and has no other effect; the error code and
 * message are logged as received, even when msg is null.
 */
package com.evrenix.sdkdemo.app.gamesWeb.model

import com.orhanobut.logger.Logger
import com.qq.e.ads.nativ.NativeADEventListener

/**
 * 自渲染信息流广告的事件
 */
class ShowViewNativaListener : NativeADEventListener {
    override fun onADExposed() {
        Logger.d("native ad exposed")
    }

    override fun onADClicked() {
        Logger.d("native ad clicked")
    }

    override fun onADError(code: Int, msg: String?) {
        Logger.d("native ad error  $code  $msg")
    }

    override fun onADStatusChanged() {
        Logger.d("native ad status changed")
    }
}
