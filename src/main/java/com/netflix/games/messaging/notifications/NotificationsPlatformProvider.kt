package com.netflix.games.messaging.notifications

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentCallback
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.games.messaging.internal.NotificationsClientImpl

/**
 * Tells the notifications client when the user signs in or out, from the platform's user agent
 * once the platform has started. A user already signed in at that point counts as a login.
 */
internal class NotificationsPlatformProvider(
    private val netflixPlatform: NetflixPlatform
) : NotificationsClientImpl.UserStatusNotifier {

    override fun registerCallbacks(callbacks: NotificationsClientImpl.UserStatusNotifier.Callbacks) {
        netflixPlatform.addInitListener(object : AgentCallback {
            override fun onInitialized(userAgent: UserAgent) {
                userAgent.addListener(object : UserStatusListener {
                    override fun onLogin() = callbacks.onUserLogin()

                    override fun onLogout(reason: UserAgent.LogoutReason) = callbacks.onUserLogout()
                })
                if (userAgent.isUserLoggedIn) callbacks.onUserLogin()
            }

            override fun onInitializationFailed(status: Status) {
                Log.debug(TAG, "platform failed to start, no user status for notifications: $status")
            }
        })
    }

    private companion object {
        const val TAG = "NotificationsPlatformProvider"
    }
}
