package com.evrenix.sdkdemo.webUtils

import com.apkfuns.jsbridge.module.JBCallback

/**
 * What the page asks of the screen that shows it; H5Connect hands each call to the one registered.
 * A screen overrides only what it serves.
 */
interface H5Call {
    fun setServerUrl() {}

    fun operWeb(key: Int) {}

    fun closeAdverDialog() {}

    fun closeAdBanner() {}

    fun loadFullScreenVideoAd(value: String, callback: JBCallback) {}

    fun loadNativeExpressAd(value: String, callback: JBCallback) {}

    fun showInteractionExpressAd(value: String, callback: JBCallback) {}

    fun loadBannerExpressAd(value: String, callback: JBCallback) {}

    fun hideSplash() {}

    fun finish() {}

    fun showRewardVideoAd(value: String, callback: JBCallback) {}
}
