/*
 * PromptDialog calls onClick with the tapped button after the sheet has closed.
 */
package com.evrenix.sdkdemo.dialog

interface PromptButtonListener {
    fun onClick(button: PromptButton?)
}
