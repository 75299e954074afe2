// Stand-in for Umeng share: an image to share, from a bitmap or a url.
package com.umeng.socialize.media

import android.content.Context
import android.graphics.Bitmap

class UMImage private constructor(private val source: Any?) {
    constructor(context: Context, bitmap: Bitmap?) : this(bitmap)
    constructor(context: Context, url: String) : this(url)

    enum class CompressStyle { SCALE, QUALITY }

    var compressStyle = CompressStyle.SCALE
    var compressFormat = Bitmap.CompressFormat.JPEG

    override fun toString() = "UMImage($source, $compressStyle, $compressFormat)"
}
