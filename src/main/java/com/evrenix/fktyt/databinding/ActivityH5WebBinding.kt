/*
 * Finds the FrameLayout with id view once at construction; a layout without it makes construction
 * throw.
 */
package com.evrenix.fktyt.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.evrenix.fktyt.R

/** Binding of activity_h5_web.xml. */
class ActivityH5WebBinding(root: View) : ViewDataBinding(root) {
    val view: FrameLayout = root.findViewById(R.id.view)
}
