package com.evrenix.sdkdemo.interfaces

/** 请求回调：成功 onNext 或失败 onError，之后都是 onAction */
interface RequestCall<T> {
    fun onNext(v: T)

    fun onAction() {}

    fun onError(t: Throwable)
}
