/*
 * Looks up the game page's eleven views by id once, when built from the inflated root: four
 * FrameLayouts, a NativeAdContainer, three ImageViews, two TextViews and a plain View. Each
 * property is non-null, so a layout that lacks any of these ids makes construction throw.
 */
package com.evrenix.fktyt.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.evrenix.fktyt.R
import com.qq.e.ads.nativ.widget.NativeAdContainer

/** Binding of activity_game_web.xml. */
class ActivityGameWebBinding(root: View) : ViewDataBinding(root) {
    val view: FrameLayout = root.findViewById(R.id.view)
    val view1: FrameLayout = root.findViewById(R.id.view1)
    val news: FrameLayout = root.findViewById(R.id.news)
    val banner: FrameLayout = root.findViewById(R.id.banner)
    val mContainer: NativeAdContainer = root.findViewById(R.id.mContainer)
    val adImage: ImageView = root.findViewById(R.id.ad_image)
    val adTitle: TextView = root.findViewById(R.id.ad_title)
    val addesc: TextView = root.findViewById(R.id.addesc)
    val viewAD: View = root.findViewById(R.id.viewAD)
    val wimage: ImageView = root.findViewById(R.id.wimage)
    val nimage: ImageView = root.findViewById(R.id.nimage)
}
