/*
 * Builds a button sheet in code: a white rounded column with a gray title row and one row per
 * button, inside an RxDialog pinned to the bottom at full width. Builder settings are read each
 * time a sheet is built, and the last shown dialog is kept so dismiss can close it.
 */
package com.evrenix.sdkdemo.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Shows a sheet of buttons at the bottom of the activity.
 */
class PromptDialog(private val activity: Activity?) {
    private val builder = Builder()
    private var sheet: RxDialog? = null

    fun getDefaultBuilder(): Builder = builder

    fun showAlertSheet(title: String, cancelable: Boolean, vararg buttons: PromptButton) {
        // Without an activity nothing is shown, and sheet keeps the earlier dialog.
        val a = activity ?: return
        val dialog = RxDialog(a, 1f, Gravity.BOTTOM)
        val density = a.resources.displayMetrics.density
        val list = LinearLayout(a)
        list.orientation = LinearLayout.VERTICAL
        list.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            // Scaling by density turns the dp value into pixels: round 8 at density 3 gives a 24
            // px radius.
            cornerRadius = builder.round * density
        }
        list.addView(row(a, title, Color.GRAY))
        for (button in buttons) {
            val view = row(a, button.getText(), button.getTextColor())
            view.setOnClickListener {
                // Dismissing first means the listener runs with the sheet already closed; if the
                // listener calls showAlertSheet again, sheet then holds the new dialog.
                dialog.dismiss()
                button.listener.onClick(button)
            }
            list.addView(view)
        }
        dialog.setContentView(list)
        dialog.setFullScreenWidth()
        // A transparent window background lets the column's rounded corners show, instead of the
        // window's own background behind them.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(cancelable)
        // Outside touches close the sheet only if it is cancelable and touchAble is set; a sheet
        // that is not cancelable ignores both the back key and outside touches.
        dialog.setCanceledOnTouchOutside(cancelable && builder.touchAble)
        sheet = dialog
        dialog.show()
    }

    fun dismiss() {
        sheet?.dismiss()
    }

    private fun row(a: Activity, text: String, color: Int): TextView {
        val view = TextView(a)
        val pad = (16 * a.resources.displayMetrics.density).toInt()
        view.text = text
        view.setTextColor(color)
        view.gravity = Gravity.CENTER
        view.setPadding(pad, pad, pad, pad)
        return view
    }

    class Builder {
        var touchAble = true
            private set
        var round = 0f
            private set

        /** Whether a touch outside closes a cancelable sheet. */
        fun touchAble(touchAble: Boolean): Builder {
            this.touchAble = touchAble
            return this
        }

        /** Corner radius of the sheet, in dp. */
        fun round(round: Float): Builder {
            this.round = round
            return this
        }

        /** How long a timed prompt stays; the sheet is not timed. */
        fun loadingDuration(duration: Long): Builder {
            return this
        }
    }
}
