// Stand-in for the maker's ad library (com.zalyyh.advertisement): a loaded ad that shows a placeholder view.
package com.zalyyh.advertisement.base

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.zalyyh.advertisement.enty.AdaveData
import com.zalyyh.advertisement.interfac.ForeignCallback

class OpenAd(
    private val kind: Kind,
    private val callback: ForeignCallback,
    val nativeUnifiedADData: NativeUnifiedADData?
) {
    // SPLASH closes itself, VIDEO plays to its end and closes, STAY remains in place
    enum class Kind { SPLASH, VIDEO, STAY }

    internal lateinit var data: AdaveData

    fun show(container: ViewGroup?, activity: Activity) {
        val parent = container ?: activity.findViewById(android.R.id.content)
        val view = TextView(activity)
        view.text = "AD"
        view.textSize = 24f
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.WHITE)
        view.setBackgroundColor(Color.rgb(255, 140, 0))
        if (container == null && kind == Kind.STAY) {
            // an interstitial: a box in the middle of the screen that a tap closes
            view.setPadding(96, 96, 96, 96)
            view.setOnClickListener { parent.removeView(view) }
            parent.addView(view, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        } else {
            parent.addView(view, ViewGroup.LayoutParams(-1, -1))
        }
        callback.onAdShow()
        if (kind == Kind.STAY) return
        Handler(Looper.getMainLooper()).post {
            if (kind == Kind.VIDEO) {
                callback.onVideoComplete()
                callback.onAdClose()
            } else {
                callback.onClose(data)
            }
            parent.removeView(view)
        }
    }
}
