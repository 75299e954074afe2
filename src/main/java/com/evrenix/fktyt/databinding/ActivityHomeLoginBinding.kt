/*
 * Finds the view with id bac_view at construction; without that id, construction throws.
 */
package com.evrenix.fktyt.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import com.evrenix.fktyt.R

/** Binding of activity_home_login.xml. */
class ActivityHomeLoginBinding(root: View) : ViewDataBinding(root) {
    val bacView: View = root.findViewById(R.id.bac_view)
}
