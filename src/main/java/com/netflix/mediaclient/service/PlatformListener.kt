package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/** Waits on the platform's start: the failing status, or the user agent once all is ready. */
interface PlatformListener {
    fun onStatus(status: Status?)

    fun onUserAgent(userAgent: UserAgent)
}
