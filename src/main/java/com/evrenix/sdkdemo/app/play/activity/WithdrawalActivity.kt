package com.evrenix.sdkdemo.app.play.activity

import com.evrenix.sdkdemo.app.webView.activity.H5WebActivity

/**
 * Withdrawal, personal and invite pages: the H5 page at the "url" extra, with the bridge.
 */
class WithdrawalActivity : H5WebActivity()
