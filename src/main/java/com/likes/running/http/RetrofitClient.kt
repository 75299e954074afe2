package com.likes.running.http

import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.http.ApiService
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 服务器地址和接口。换地址后调 HttpRequest.cloneHttpRequest()，下一个请求才用新地址。
 */
object RetrofitClient {

    private var baseUrl: String = Configure.formalServerUrl
    private var service: ApiService? = null

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun getBaseUrl(): String = baseUrl

    /** The service made for the base URL of its time; reset() drops it. */
    fun getService(): ApiService {
        if (service == null) {
            // Untyped data keeps whole numbers as whole numbers when it goes on to the page
            val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
            service = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService::class.java)
        }
        return service!!
    }

    fun reset() {
        service = null
    }
}
