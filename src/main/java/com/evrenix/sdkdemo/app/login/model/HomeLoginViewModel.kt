/*
 * Keeps the login screen's activity and binding once setData is called, plus an observable isWx
 * flag that starts false. Both references stay null until setData runs, so any code that reads
 * them earlier must handle null.
 */
package com.evrenix.sdkdemo.app.login.model

import android.app.Application

import androidx.databinding.ObservableField

import com.evrenix.fktyt.databinding.ActivityHomeLoginBinding
import com.evrenix.sdkdemo.app.login.activity.HomeLoginActivity
import com.zalyyh.mvvm.base.BaseViewModel

class HomeLoginViewModel(application: Application) : BaseViewModel(application) {
    var activity: HomeLoginActivity? = null
    var binding: ActivityHomeLoginBinding? = null

    // Whether the account still has WeChat to bind (LoginData.bindwx == 0).
    var isWx: ObservableField<Boolean> = ObservableField(false)

    fun setData(a: HomeLoginActivity, b: ActivityHomeLoginBinding) {
        activity = a
        binding = b
    }
}
