/*
 * Carries a label, a text color that starts black, and a listener; PromptDialog reads the label
 * and color only when it builds a sheet.
 */
package com.evrenix.sdkdemo.dialog

import android.graphics.Color

/**
 * One button of PromptDialog's sheet.
 */
class PromptButton(private var text: String, val listener: PromptButtonListener) {
    private var textColor = Color.BLACK

    fun getText(): String = text

    fun setText(text: String) {
        this.text = text
    }

    fun getTextColor(): Int = textColor

    fun setTextColor(color: Int) {
        textColor = color
    }
}
