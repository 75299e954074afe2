/*
 * Starts next when the watched animation ends; two animators linked this way in both directions
 * alternate without end.
 */
package com.evrenix.sdkdemo.app.gamesWeb.model

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator

/**
 * 一段动画结束时开始下一段，两张图片交替闪烁
 */
class OpenAnimatorListener(private val next: ObjectAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        next.start()
    }
}
