/*
 * View model for the feedback screen that stores the activity and binding passed to setData, holds
 * three observable text fields that start empty, and exposes a command to bind to the view.
 */
package com.evrenix.sdkdemo.app.home.model

import android.app.Application

import androidx.databinding.ObservableField

import com.evrenix.fktyt.databinding.ActivityFeedbackBinding
import com.evrenix.sdkdemo.app.home.activity.FeedbackActivity
import com.evrenix.sdkdemo.webUtils.H5Connect
import com.zalyyh.mvvm.base.BaseViewModel
import com.zalyyh.mvvm.binding.data.command.BindingAction
import com.zalyyh.mvvm.binding.data.command.BindingCommand

class FeedbackViewModel(application: Application) : BaseViewModel(application) {


    var activity: FeedbackActivity? = null
    var yThis: FeedbackViewModel = this
    var binding: ActivityFeedbackBinding? = null

    /**
     * These fields are two-way bound text holders; the feedback command below does not read any of
     * them.
     */
    var cotent: ObservableField<String> = ObservableField("")
    var qq: ObservableField<String> = ObservableField("")
    var phone: ObservableField<String> = ObservableField("")

    fun setData(a: FeedbackActivity, b: ActivityFeedbackBinding) {
        activity = a
        binding = b
    }

    /**
     * It only calls setServerUrl on the H5Connect instance, and no field of this view model goes
     * into that call.
     */
    var feedback: BindingCommand<String> = BindingCommand(BindingAction {
        H5Connect.get().setServerUrl()
    })
}
