/*
 * When run, calls model.withDrawal with the key given at construction.
 */
package com.evrenix.sdkdemo.app.gamesWeb.model

/**
 * 页面 openWeb 1-3：在主线程打开提现、个人中心、邀请页面
 */
class OperWebRunnable(private val model: GameWebViewModel, private val key: Int) : Runnable {
    override fun run() {
        model.withDrawal(key)
    }
}
