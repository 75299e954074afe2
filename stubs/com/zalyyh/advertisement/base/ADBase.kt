// Stand-in for the maker's ad library (com.zalyyh.advertisement): fills every slot with a placeholder ad.
package com.zalyyh.advertisement.base

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.zalyyh.advertisement.enty.AdaveData
import com.zalyyh.advertisement.enty.AdaveOpen
import com.zalyyh.advertisement.interfac.ForeignCallback

class ADBase(val activity: Activity, val callback: ForeignCallback) {

    fun loadSplash(open: AdaveOpen) = load(open, OpenAd.Kind.SPLASH)

    fun loadExcitation(open: AdaveOpen) = load(open, OpenAd.Kind.VIDEO)

    fun loadFullScreen(open: AdaveOpen) = load(open, OpenAd.Kind.VIDEO)

    fun loadNews(open: AdaveOpen) = load(open, OpenAd.Kind.STAY)

    fun loadInterstitial(open: AdaveOpen) = load(open, OpenAd.Kind.STAY)

    fun loadBanner(open: AdaveOpen) = load(open, OpenAd.Kind.STAY)

    fun loadNativeAd(open: AdaveOpen) = load(
        open, OpenAd.Kind.STAY,
        NativeUnifiedADData(1, "AD", "A placeholder ad", PLACEHOLDER_IMAGE, PLACEHOLDER_IMAGE)
    )

    private fun load(open: AdaveOpen, kind: OpenAd.Kind, native: NativeUnifiedADData? = null) {
        Handler(Looper.getMainLooper()).post {
            val name = open.ad_name
            if (name.isNullOrBlank()) {
                callback.onError(-1, "no ad slot name")
            } else {
                val ad = OpenAd(kind, callback, native)
                callback.show(AdaveData(open.type, name, ad).also { ad.data = it })
            }
        }
    }

    companion object {
        // a 1x1 orange PNG, so that an image loader shows a solid placeholder without a fetch
        const val PLACEHOLDER_IMAGE = "data:image/png;base64," +
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP438MAAAQZAYzvQbwjAAAAAElFTkSuQmCC"
    }
}
