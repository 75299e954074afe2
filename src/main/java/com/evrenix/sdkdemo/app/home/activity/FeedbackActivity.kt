/*
 * Hosts the feedback screen: it shows the feedback layout, hands itself and its binding to the
 * view model, sets the title text, and closes when the back image is tapped.
 */
package com.evrenix.sdkdemo.app.home.activity

import android.os.Bundle

import com.evrenix.fktyt.R
import com.evrenix.fktyt.databinding.ActivityFeedbackBinding
import com.evrenix.sdkdemo.app.home.model.FeedbackViewModel
import com.zalyyh.mvvm.base.BaseActivity

/**
 * 意见反馈
 */
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, FeedbackViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_feedback
    }


    override fun initVariableId(): Int {
        return 1
    }

    override fun initData() {
        super.initData()
        model.setData(this, binding)
        binding.title.text = "意见反馈"
        binding.returnImage.setOnClickListener {
            finish()
        }
    }

}
