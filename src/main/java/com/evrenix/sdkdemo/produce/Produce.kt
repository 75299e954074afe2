/*
 * The constructor does all the work. It encodes the invite link as url?id=invitcode into a QR
 * bitmap on the calling thread and reports it at once. On a background thread it then loads bgimg
 * through Glide and draws the QR code onto a copy of it. It writes the result as PNG to share.png
 * in the cache directory and reports that on the UI thread. Any failure there reports onFail with
 * -1.
 */
package com.evrenix.sdkdemo.produce

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.bumptech.glide.Glide
import com.evrenix.sdkdemo.enty.http.users.ShareInvita
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.io.FileOutputStream

/**
 * 分享海报：先给出邀请链接的二维码，再把二维码画到背景图 bgimg 上存成文件
 */
class Produce(activity: Activity, data: ShareInvita.Response, listener: Listener) {

    interface Listener {
        fun onSuccessQR(b: Bitmap)
        fun onSuccess(path: String, b: Bitmap, width: Int, height: Int)
        fun onFail(er: Int, msg: String)
    }

    init {
        val share = data.getData()
        val qr = qrCode("${share.getUrl()}?id=${share.getInvitcode()}")
        listener.onSuccessQR(qr)
        Thread {
            try {
                // submit().get() blocks until the image loads, which is why this runs off the UI
                // thread.
                val bg = Glide.with(activity).asBitmap().load(share.getBgimg()).submit().get()
                // Canvas needs a mutable bitmap, so the loaded image is copied as mutable
                // ARGB_8888.
                val poster = bg.copy(Bitmap.Config.ARGB_8888, true)
                // Centred horizontally, and placed 80% of the way down the free height. Example:
                // on a 750x1334 background the code goes at x=275, y=907.2.
                Canvas(poster).drawBitmap(qr, (poster.width - QR_SIZE) / 2f, (poster.height - QR_SIZE) * 0.8f, null)
                val file = File(activity.cacheDir, "share.png")
                FileOutputStream(file).use { poster.compress(Bitmap.CompressFormat.PNG, 100, it) }
                activity.runOnUiThread { listener.onSuccess(file.path, poster, poster.width, poster.height) }
            } catch (e: Exception) {
                activity.runOnUiThread { listener.onFail(-1, "背景图获取失败 ${e.message}") }
            }
        }.start()
    }

    private fun qrCode(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
        val bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888)
        for (x in 0 until QR_SIZE) {
            for (y in 0 until QR_SIZE) {
                // A set module in the bit matrix becomes a black pixel; everything else is white.
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    companion object {
        private const val QR_SIZE = 200
    }
}
