package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/** Told when the platform has started (with its user agent) or failed to start. */
interface AgentCallback {
    fun onInitialized(userAgent: UserAgent)

    fun onInitializationFailed(status: Status)
}

typealias NetflixPlatformInitListener = AgentCallback
