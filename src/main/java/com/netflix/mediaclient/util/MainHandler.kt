package com.netflix.mediaclient.util

import android.os.Handler
import android.os.Looper

/** The main thread's handler, and a check that code runs on the main thread. */
object MainHandler {
    @JvmStatic
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun assertMain() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "not on the main thread" }
    }
}
