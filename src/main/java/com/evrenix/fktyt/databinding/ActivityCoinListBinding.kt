package com.evrenix.fktyt.databinding

import android.view.View
import androidx.databinding.ViewDataBinding

/** Binding of activity_coin_list.xml: the code uses none of its views. */
class ActivityCoinListBinding(root: View) : ViewDataBinding(root)
