// Stand-in for Reyun Tracking: logs each call.
package com.reyun.tracking.sdk

import android.util.Log

object Tracking {
    fun setRegisterWithAccountID(accountId: String) {
        Log.i("Tracking", "setRegisterWithAccountID $accountId")
    }

    fun setEvent(event: String) {
        Log.i("Tracking", "setEvent $event")
    }
}
