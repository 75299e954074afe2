/*
 * AppUpdateCallback calls onDownloadStart directly on the main thread and the other three through
 * a main-looper Handler.
 */
package com.evrenix.sdkdemo.interfaces

import com.evrenix.sdkdemo.enty.http.base.AppUpdate
import java.io.File

/** 新版本下载：开始、进度（百分比，主线程）、完成或失败 */
interface OnDownloadListener {
    fun onDownloadStart(data: AppUpdate.Data?)

    fun onDownloadSuccess(file: File)

    fun onDownloading(progress: Int)

    fun onDownloadFailed(e: Exception)
}
