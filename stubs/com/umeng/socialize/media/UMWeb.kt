// Stand-in for Umeng share: a web page to share.
package com.umeng.socialize.media

class UMWeb(val url: String) {
    var title: String? = null
    var description: String? = null
    private var thumb: UMImage? = null

    fun setThumb(image: UMImage) {
        thumb = image
    }

    override fun toString() = "UMWeb($url, $title, $description, $thumb)"
}
