// Stand-in for Tencent GDT's native ad data: a placeholder ad that reports clicks on its views.
package com.qq.e.ads.nativ

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.qq.e.ads.nativ.widget.NativeAdContainer

class NativeUnifiedADData(
    val adPatternType: Int,
    val title: String,
    val desc: String,
    val imgUrl: String,
    val iconUrl: String
) {
    private var eventListener: NativeADEventListener? = null

    fun bindAdToView(
        context: Context,
        container: NativeAdContainer,
        params: FrameLayout.LayoutParams?,
        clickableViews: List<View>
    ) {
        for (view in clickableViews) {
            view.setOnClickListener { eventListener?.onADClicked() }
        }
        // Reports exposure right after binding; GDT waits until the ad shows on screen.
        Handler(Looper.getMainLooper()).post { eventListener?.onADExposed() }
    }

    fun setNativeAdEventListener(listener: NativeADEventListener) {
        eventListener = listener
    }
}
