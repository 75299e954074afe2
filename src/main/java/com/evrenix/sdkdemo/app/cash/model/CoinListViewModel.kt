/*
 * Holds references for the coin list screen: the activity and binding start as null and are filled
 * in by setData, which CoinListActivity calls during initData.
 */
package com.evrenix.sdkdemo.app.cash.model

import android.app.Application

import com.evrenix.fktyt.databinding.ActivityCoinListBinding
import com.evrenix.sdkdemo.app.cash.activity.CoinListActivity
import com.zalyyh.mvvm.base.BaseViewModel

class CoinListViewModel(application: Application) : BaseViewModel(application) {
    //要操作的View
    var yThis: CoinListViewModel = this
    var activity: CoinListActivity? = null
    var binding: ActivityCoinListBinding? = null
    fun setData(a: CoinListActivity, b: ActivityCoinListBinding) {
        activity = a
        binding = b
    }
}
