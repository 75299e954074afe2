/*
 * Builds the one-key login page style, setting only the background image from login_bac.
 */
package com.evrenix.sdkdemo.utils

import android.content.Context
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.evrenix.fktyt.R

/**
 * 一键登录授权页的界面配置
 */
object ConfigUtils {
    fun getUiConfig(context: Context): ShanYanUIConfig {
        return ShanYanUIConfig.Builder()
            .setAuthBGImgPath(context.getDrawable(R.mipmap.login_bac))
            .build()
    }
}
