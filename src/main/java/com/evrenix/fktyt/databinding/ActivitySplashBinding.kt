/*
 * Looks up the single FrameLayout, id view, when built; construction throws if the layout lacks
 * it.
 */
package com.evrenix.fktyt.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.evrenix.fktyt.R

/** Binding of activity_splash.xml. */
class ActivitySplashBinding(root: View) : ViewDataBinding(root) {
    val view: FrameLayout = root.findViewById(R.id.view)
}
