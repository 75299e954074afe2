/*
 * Coin list screen that supplies the activity_coin_list layout to the base activity. Once the base
 * initData has run, it gives itself and its binding to CoinListViewModel to hold.
 */
package com.evrenix.sdkdemo.app.cash.activity

import android.os.Bundle

import com.evrenix.fktyt.R
import com.evrenix.fktyt.databinding.ActivityCoinListBinding
import com.evrenix.sdkdemo.app.cash.model.CoinListViewModel
import com.zalyyh.mvvm.base.BaseActivity

class CoinListActivity : BaseActivity<ActivityCoinListBinding, CoinListViewModel>() {
    override fun initVariableId(): Int {
        return 1
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_coin_list
    }

    override fun initData() {
        super.initData()
        model.setData(this,binding)
    }
}
