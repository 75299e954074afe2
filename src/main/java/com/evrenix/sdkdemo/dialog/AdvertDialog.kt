/*
 * Builds a dialog from the advert_dialog layout and exposes its advert FrameLayout as a public
 * field, so code holding the dialog can reach it. Every constructor ends in initView, so the field
 * is set whichever constructor is used. Only the (Context, Activity) form also fills activity.
 */
package com.evrenix.sdkdemo.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evrenix.fktyt.R

class AdvertDialog : RxDialog {


    var advert: FrameLayout? = null
    var activity: Activity? = null

    constructor(
        context: Context,
        themeResId: Int
    ) : super(context, themeResId) {
        initView()
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener
    ) : super(context, cancelable, cancelListener) {
        initView()
    }

    constructor(context: Context, activity: Activity) : super(context) {
        this.activity = activity
        initView()
    }

    constructor(context: Context, alpha: Float, gravity: Int) : super(context, alpha,gravity) {
        initView()
    }


    private fun initView() {
        // The layout is inflated with no parent and then set as the content view.
        val mDialogContentView = LayoutInflater.from(context).inflate(R.layout.advert_dialog, null)
        advert = mDialogContentView.findViewById(R.id.advert)
        setView()
        setContentView(mDialogContentView)
    }


    private fun setView() {
    }


}
