package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformInitListener
import com.netflix.mediaclient.service.user.UserAgent

class PlatformInitListener(private val client: LeaderboardClient) : NetflixPlatformInitListener {
    override fun onInitialized(agent: UserAgent) {
        // This must be assigned before addListener, which reads client.userAgent. If
        // initialization fails, it stays unset.
        client.userAgent = agent
        Log.d("nf_leaderboard", "onInitialized")
        val listener = StringDecryptor()
        client.userAgent.addListener(listener)
    }

    override fun onInitializationFailed(status: Status) {
        Log.e("nf_leaderboard", "onInitializationFailed $status")
    }
}
