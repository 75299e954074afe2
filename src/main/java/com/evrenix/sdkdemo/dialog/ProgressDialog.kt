/*
 * Wraps the dialog_progress layout in a dialog whose width is set through setFullScreenWidth and
 * lets callers move its bar. All constructors end in initView, which finds the ProgressBar.
 * setProNumber then writes a new value straight into it.
 */
package com.evrenix.sdkdemo.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.ProgressBar
import com.evrenix.fktyt.R

// 自定义进度条
class ProgressDialog : RxDialog {
    var progress: ProgressBar? = null

    fun setProNumber(nu : Int){
        // When no bar was found, the call is ignored rather than causing a null error.
        if(progress != null){
            progress!!.progress = nu
        }
    }
    constructor(
        context: Context,
        themeResId: Int
    ) : super(context, themeResId) {
        initView(context)
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener
    ) : super(context, cancelable, cancelListener) {
        initView(context)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Activity) : super(context) {
        initView(context)
    }

    constructor(context: Context, alpha: Float, gravity: Int) : super(context, alpha, gravity) {
        initView(context)
    }


    /**
     * 显示自定义视图
     */
    private fun initView(context: Context) {
        val mDialogContentView =
            LayoutInflater.from(context).inflate(R.layout.dialog_progress, null)
        progress = mDialogContentView.findViewById(R.id.progress)
        // Width setup runs before setContentView attaches the inflated view.
        setFullScreenWidth()
        setContentView(mDialogContentView)
    }
}
