package com.netflix.games.internal

import com.netflix.mediaclient.service.UserAgentListener
import com.netflix.mediaclient.service.user.UserAgent

internal class AccessListener(private val host: NetflixSdkImpl) : UserAgentListener {
  override fun onUserAgentChanged(userAgent: UserAgent) {
    // Forces the lazy access API to initialise
    val accessApi = host.accessApi.value
  }
}
