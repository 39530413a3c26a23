package com.netflix.mediaclient.util

import android.content.Context

/** Facts about the device's display. */
object DisplayInfo {
    @JvmStatic
    fun densityDpi(context: Context): Int = context.resources.displayMetrics.densityDpi
}
