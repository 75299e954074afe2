/*
 * Screen that inflates the activity_cash layout. During initData, after the base class's own
 * setup, it passes itself and its generated binding to CashViewModel, which stores both.
 */
package com.evrenix.sdkdemo.app.cash.activity

import android.os.Bundle

import com.evrenix.fktyt.R
import com.evrenix.fktyt.databinding.ActivityCashBinding
import com.evrenix.sdkdemo.app.cash.model.CashViewModel
import com.zalyyh.mvvm.base.BaseActivity

class CashActivity : BaseActivity<ActivityCashBinding, CashViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_cash
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initData() {
        super.initData()
        model.setData(this,binding)
    }
}
