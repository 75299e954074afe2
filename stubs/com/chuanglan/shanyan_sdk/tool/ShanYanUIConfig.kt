// Stand-in for Chuanglan Shanyan one-key login: the auth page theme.
package com.chuanglan.shanyan_sdk.tool

import android.graphics.drawable.Drawable

class ShanYanUIConfig private constructor(val authBGImg: Drawable?) {

    class Builder {
        private var authBGImg: Drawable? = null

        fun setAuthBGImgPath(drawable: Drawable?) = apply { authBGImg = drawable }

        fun build() = ShanYanUIConfig(authBGImg)
    }
}
