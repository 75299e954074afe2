/*
 * Reads configure.json from the app's assets as text, parses it with Gson into a ConfigEnty, and
 * copies its values into the global Configure and H5Url objects before invoking the caller's
 * CallBack. getConfig must run before any of the asset helpers, because it stores the Context that
 * they dereference with !!. The single instance is created lazily by the companion's private
 * getter and reached only through the synchronized get(). The Properties helpers read the same
 * asset as key/value pairs, and setProperties writes its result to a private file of the same name
 * in internal storage.
 */
package com.config.configure.base

import android.content.Context
import com.config.configure.enty.ConfigEnty
import com.config.configure.enty.H5Url
import com.config.sdkdemo.configure.Configure
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Properties

/**
 * 行为：  配置APPID
 */
class Deploy private constructor() {

    companion object {
        /** 单例  */
        private var instance: Deploy? = null
            get() {
                // The first access creates the instance; every later access returns that same
                // object.
                if (field == null) {
                    field = Deploy()
                }
                return field
            }

        /**
         * Synchronizing here serializes callers, so two threads can't both see null in the getter
         * and each build a Deploy.
         */
        @Synchronized
        fun get(): Deploy {
            // The getter assigns before returning, so this !! never throws.
            return instance!!
        }
    }

    /**
     * Set by getConfig and read by every asset helper below; it is null until getConfig has been
     * called.
     */
    var context: Context?=null

    val fileName="configure.json"

    /** app配制 */
    fun getConfig(context: Context,call:CallBack) {
        this.context=context
        var t = getJson()
        var enty :ConfigEnty=Gson().fromJson(t,ConfigEnty::class.java)
        deploy(enty,call)
    }

    /** 获取配制 */
    private fun getJson(): String {
        val builder = StringBuilder()
        try {
            val bf = BufferedReader(InputStreamReader(context!!.assets.open(fileName)))
            // readLine drops line terminators, so the lines are joined with no newlines between
            // them, which JSON parsing does not need.
            var s = bf.readLine()
            while (s != null) {
                builder.append(s)
                s = bf.readLine()
            }
            bf.close()
        } catch (e: IOException) {
            // On a read failure, whatever was read so far is returned, which may be an empty
            // string.
            e.printStackTrace()
        }
        return builder.toString()
    }

    private fun getProperties(): Properties {
        val properties = Properties()
        try {
            properties.load(InputStreamReader(context!!.assets.open(fileName)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return properties
    }

    private fun setProperties(keyName: String, keyValue: String):String {
        val properties = Properties()
        try {
            properties.load(InputStreamReader(context!!.assets.open(fileName)))
            properties.setProperty(keyName, keyValue)
            // MODE_PRIVATE replaces any existing file in the app's files directory, while the
            // packaged asset stays unchanged, and getJson and getProperties keep reading the
            // asset.
            properties.store(context!!.openFileOutput(fileName,Context.MODE_PRIVATE),null)
            // Success and failure are reported through the returned message string rather than by
            // throwing.
            return "设置成功"
        } catch (e: Exception) {
            e.printStackTrace()
            return "修改配置文件失败!"
        }


    }

    /**
     * Only non-blank values overwrite Configure and H5Url; Configure.gameUrl, gameConfig, data and
     * listAll are replaced unconditionally, even when the source lacks them.
     */
    fun deploy(data: ConfigEnty,call:CallBack) {
        // Each string field follows the same rule: empty, null or the literal text "null" keeps
        // the current value.
        if (!isNullString(data.pangolin)) {
            Configure.pangolin = data.pangolin!!
        }
        if (!isNullString(data.adnet)) {
            Configure.adnet = data.adnet!!
        }
        if (!isNullString(data.app_name)) {
            Configure.app_name = data.app_name
        }
        if (!isNullString(data.gameUrl)) {
            H5Url.gameUrl= data.gameUrl
        }
        // The splash waits on Configure.gameUrl and then shows H5Url.gameUrl: once a configuration
        // is applied both hold the same URL, the configured one or H5Url's default.
        Configure.gameUrl = H5Url.gameUrl
        if (!isNullString(data.coin_config)) {
            Configure.coin_config = data.coin_config
        }
        if (!isNullString(data.ttAppLog)) {
            Configure.ttAppLog = data.ttAppLog
        }
        if (!isNullString(data.tracking)) {
            Configure.tracking = data.tracking
        }
        if (!isNullString(data.tTurboAgent)) {
            Configure.tTurboAgent = data.tTurboAgent
        }
        if (!isNullString(data.kuai_app_name)) {
            Configure.kuai_app_name = data.kuai_app_name
        }
        if (!isNullString(data.gameStartImageUrl)) {
            Configure.gameStartImageUrl = data.gameStartImageUrl
        }
        if (!isNullString(data.umid)) {
            Configure.umid = data.umid
        }
        if (!isNullString(data.appsFlyerDevKey)) {
            Configure.appsFlyerDevKey = data.appsFlyerDevKey
        }
        if (!isNullString(data.umengMessageSecret)) {
            Configure.umengMessageSecret = data.umengMessageSecret
        }
        if (!isNullString(data.h5url.aBonus)) {
            H5Url.aBonus= data.h5url.aBonus
        }
        if (!isNullString(data.h5url.reward)) {
            H5Url.reward= data.h5url.reward
        }
        if (!isNullString(data.h5url.withDrawal)) {
            H5Url.withDrawal= data.h5url.withDrawal
        }
        if (!isNullString(data.h5url.personal)) {
            H5Url.personal= data.h5url.personal
        }
        if (!isNullString(data.h5url.singin)) {
            H5Url.singin= data.h5url.singin
        }
        if (!isNullString(data.h5url.invitation)) {
            H5Url.invitation= data.h5url.invitation
        }

        if (!isNullString(data.h5BaseUrl)) {
            Configure.h5BaseUrl=data.h5BaseUrl
        }


        if (!isNullString(data.shanyanSdkId)) {
            Configure.shanyanSdkId = data.shanyanSdkId
        }
        // Zero counts as unset here, so any other number, negative included, overwrites the
        // default.
        if (data.teaAgent!=0) {
            Configure.teaAgent = data.teaAgent
        }

        /** 坐标轴 */
        Configure.gameConfig=data.gameConfig

        Configure.data=data

        /** 广告列表降序排列 */
        Configure.listAll = data.ad.sortedByDescending { it.weight }

        // Runs synchronously after every assignment above, so code in callBack already sees the
        // new values.
        call.callBack()
    }

    /** 是否空字符串 null =true  */
    fun isNullString(str: String?): Boolean {
        // For example, "null" gives true, but " " gives false because whitespace is not trimmed.
        return "" == str || null == str || "null" == str
    }

    /**
     * Lets the caller of getConfig or deploy run code once the configuration has been applied.
     */
    interface CallBack{
        fun callBack()
    }
}
