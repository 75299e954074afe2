/*
 * A singleton that keeps the logged-in user in two places: Configure.loginData in memory and Gson
 * JSON under the key user in RxSPTool storage. saveUser writes both. modifyUser updates token and
 * reftoken on the in-memory user and saves it. getUser reads only the stored JSON and returns a
 * new empty LoginData when it is null, empty or "null".
 */
package com.evrenix.sdkdemo.utils

import com.config.configure.enty.LoginData
import com.config.configure.utlis.RxSPTool
import com.config.sdkdemo.configure.Configure
import com.evrenix.sdkdemo.App
import com.evrenix.sdkdemo.enty.http.base.Reftoken
import com.google.gson.Gson

/**
 * 登录用户：保存在 Configure.loginData，并存到本地，重启后还在
 */
class HandelUser private constructor() {

    fun saveUser(data: LoginData) {
        Configure.loginData = data
        RxSPTool.putString(App.context, KEY_USER, Gson().toJson(data))
    }

    /** 刷新 token 后更新用户 */
    fun modifyUser(data: Reftoken.Data) {
        val user = Configure.loginData
        user.token = data.token
        user.reftoken = data.reftoken
        saveUser(user)
    }

    /** 本地保存的用户，没有时是空用户 */
    fun getUser(): LoginData {
        val json = RxSPTool.getString(App.context, KEY_USER)
        return if (AllUtlis.isNullString(json)) LoginData() else Gson().fromJson(json, LoginData::class.java)
    }

    companion object {
        private const val KEY_USER = "user"
        private val instance = HandelUser()

        fun get(): HandelUser {
            return instance
        }
    }
}
