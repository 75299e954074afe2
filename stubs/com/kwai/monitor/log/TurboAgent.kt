// Stand-in for Kuaishou TurboAgent: logs each call.
package com.kwai.monitor.log

import android.util.Log

object TurboAgent {
    fun onRegister() {
        Log.i("TurboAgent", "onRegister")
    }

    fun onNextDayStay() {
        Log.i("TurboAgent", "onNextDayStay")
    }
}
