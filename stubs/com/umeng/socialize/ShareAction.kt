// Stand-in for Umeng share: reports a share done when it has a platform and something to share.
package com.umeng.socialize

import android.app.Activity
import android.util.Log
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ShareAction(private val activity: Activity?) {
    private var target: SHARE_MEDIA? = null
    private var listener: UMShareListener? = null
    private var text: String? = null
    private var media: Any? = null

    fun setPlatform(platform: SHARE_MEDIA?) = apply { target = platform }

    fun setCallback(callback: UMShareListener) = apply { listener = callback }

    fun withText(content: String) = apply { text = content }

    fun withMedia(image: UMImage) = apply { media = image }

    fun withMedia(web: UMWeb) = apply { media = web }

    fun share() {
        val platform = target
        Log.i("ShareAction", "share to $platform from ${activity?.javaClass?.name}: text=$text media=$media")
        // Both callbacks fire at once on the calling thread; Umeng opens the platform's app and
        // answers later.
        if (platform != null && (!text.isNullOrEmpty() || media != null)) {
            listener?.onStart(platform)
            listener?.onResult(platform)
        } else {
            listener?.onError(platform, IllegalStateException("nothing to share"))
        }
    }
}
