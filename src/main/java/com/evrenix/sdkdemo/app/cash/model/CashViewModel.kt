/*
 * View model for the cash screen that only records the owning activity and its binding; both stay
 * null until CashActivity calls setData from its initData.
 */
package com.evrenix.sdkdemo.app.cash.model

import android.app.Application

import com.evrenix.fktyt.databinding.ActivityCashBinding
import com.evrenix.sdkdemo.app.cash.activity.CashActivity
import com.zalyyh.mvvm.base.BaseViewModel

class CashViewModel(application: Application) : BaseViewModel(application) {
    //要操作的View
    var yThis: CashViewModel = this
    var activity: CashActivity? = null
    var binding: ActivityCashBinding? = null
    fun setData(a: CashActivity, b: ActivityCashBinding) {
        activity = a
        binding = b
    }

}
