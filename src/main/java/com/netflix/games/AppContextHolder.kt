package com.netflix.games

import android.app.Application

/**
 * The host application, set by NetflixSdkInitializer when androidx.startup creates the SDK.
 */
object AppContextHolder {
    @JvmStatic
    lateinit var application: Application
}
