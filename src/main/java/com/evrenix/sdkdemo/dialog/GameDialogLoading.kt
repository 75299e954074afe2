/*
 * Shows a full-screen loading dialog from dialog_game_loading whose image can be set from a URL.
 * Each constructor runs initView, which inflates the layout and keeps the image view. It also
 * stops dismissal by back press or outside touch, so the dialog stays until code closes it. setSrc
 * then swaps the picture.
 */
package com.evrenix.sdkdemo.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evrenix.fktyt.R
import com.evrenix.sdkdemo.utils.AllUtlis

class GameDialogLoading : RxDialog {
    private var mDialogContentView: View? = null
    private var image: ImageView? = null

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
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


    fun setSrc(url: String) {
        // Does nothing when the layout gave no image view.
        if (image == null) {
            return
        }
        // A null or blank URL, as AllUtlis.isNullString judges it, falls back to the bundled
        // logbott image. Any other URL is loaded by Glide.
        if (AllUtlis.isNullString(url)) {
            image!!.setImageDrawable(context.getDrawable(R.mipmap.logbott))
        } else {
            Glide.with(context).load(url)
                .into(
                    image!!
                )
        }
    }


    /**
     * 显示自定义视图
     */
    private fun initView(context: Context) {
        mDialogContentView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_game_loading, null)
        image = mDialogContentView!!.findViewById(R.id.image)
        // Both flags are set, so neither an outside tap nor the back key closes the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setFullScreen()
        setContentView(mDialogContentView!!)
    }
}
