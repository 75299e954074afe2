package com.evrenix.sdkdemo.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.ViewGroup
import android.view.Window

/**
 * Base of the app's dialogs: no title, and sized by setFullScreen / setFullScreenWidth.
 */
open class RxDialog : Dialog {

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener
    ) : super(context, cancelable, cancelListener)

    constructor(context: Context) : super(context)

    constructor(context: Context, alpha: Float, gravity: Int) : super(context) {
        val params = window!!.attributes
        params.alpha = alpha
        params.gravity = gravity
        window!!.attributes = params
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    fun setFullScreen() {
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setFullScreenWidth() {
        setLayout(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setLayout(height: Int) {
        // The decor is made first: making it later would size a floating window back to its content.
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }
}
