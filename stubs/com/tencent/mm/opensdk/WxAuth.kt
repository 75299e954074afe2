// Stand-in for WeChat sign-in (Tencent open SDK): answers an auth request with a fresh auth code.
package com.tencent.mm.opensdk

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.UUID

object WxAuth {
    fun sendAuth(onCode: (String) -> Unit) {
        val code = UUID.randomUUID().toString().replace("-", "")
        Log.i("WxAuth", "sendAuth -> $code")
        Handler(Looper.getMainLooper()).post { onCode(code) }
    }
}
