package com.evrenix.fktyt.databinding

import android.view.View
import androidx.databinding.ViewDataBinding

/** Binding of activity_cash.xml: the code uses none of its views. */
class ActivityCashBinding(root: View) : ViewDataBinding(root)
