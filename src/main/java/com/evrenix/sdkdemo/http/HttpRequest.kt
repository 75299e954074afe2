/*
 * Sends one API call in two steps. setOBser builds the Observable from an Api against
 * RetrofitClient's service. reques then subscribes, with the network work on the io scheduler and
 * the results delivered on the Android main thread. The calls must come in that order, because
 * reques casts the stored observable, which is null until setOBser runs.
 */
package com.evrenix.sdkdemo.http

import com.evrenix.sdkdemo.interfaces.RequestCall
import com.likes.running.http.RetrofitClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 发请求：HttpRequest.init().setOBser(api).reques(call)。请求在 io 线程，回调在主线程：
 * onNext 再 onAction，或 onError 再 onAction。
 */
class HttpRequest private constructor() {

    private var observable: Observable<*>? = null

    fun setOBser(api: Api): HttpRequest {
        observable = api.observable(RetrofitClient.getService())
        return this
    }

    /**
     * The cast is unchecked, so the T of the RequestCall must match the Response type of the Api
     * passed to setOBser.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> reques(call: RequestCall<T>) {
        (observable as Observable<T>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                call.onNext(it)
                // onAction follows onNext here and follows onError below, so the caller gets it
                // after either outcome.
                call.onAction()
            }, {
                call.onError(it)
                call.onAction()
            })
    }

    companion object {
        fun init(): HttpRequest = HttpRequest()

        /** 换了服务器地址后调用：之后的请求用新地址 */
        fun cloneHttpRequest() {
            RetrofitClient.reset()
        }
    }
}
