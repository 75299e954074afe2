// Stands in for the maker's MVVM framework (com.zalyyh.mvvm, not served): the base of every screen's model.
package com.zalyyh.mvvm.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

open class BaseViewModel(private val application: Application) {
    /** Starts a screen from the current activity, or from the application in a new task when there is none. */
    fun startActivity(clz: Class<*>, bundle: Bundle?) {
        val from: Context = AppManager.getAppManager().getCurrentActivity() ?: application
        val intent = Intent(from, clz)
        if (bundle != null) intent.putExtras(bundle)
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        from.startActivity(intent)
    }
}
