package com.netflix.mediaclient.service

import com.netflix.mediaclient.service.user.UserAgent

/** Told when the platform's user agent is (re)assigned. */
interface UserAgentListener {
    fun onUserAgentChanged(userAgent: UserAgent)
}
