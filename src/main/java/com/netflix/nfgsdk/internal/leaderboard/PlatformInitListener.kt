/*
 * Ties the leaderboard client to platform startup. On success it stores the UserAgent and
 * subscribes to logout, so a sign-out cancels running fetches. On failure it only logs the status,
 * which leaves userAgent unset.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformInitListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

internal class PlatformInitListener(private val client: LeaderboardClient) : NetflixPlatformInitListener {
    override fun onInitialized(agent: UserAgent) {
        // Stored first because the registration below reads it back through client.userAgent.
        client.userAgent = agent
        Log.d("nf_leaderboard", "onInitialized")
        // A sign-out cancels the fetches in flight; logError leaves those cancellations out.
        val listener = object : UserStatusListener {
            override fun onLogout(reason: UserAgent.LogoutReason) = client.cancelOnSignOut()
        }
        client.userAgent.addListener(listener)
    }

    override fun onInitializationFailed(status: Status) {
        Log.e("nf_leaderboard", "onInitializationFailed $status")
    }
}
