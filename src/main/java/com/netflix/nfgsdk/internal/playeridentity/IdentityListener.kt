/*
 * Forwards user-status callbacks to PlayerIdentityManager: it updates the user or profile first,
 * then starts a fresh identity lookup.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

/** Keeps the player identity in step with the user: sign-in, a profile switch, sign-out. */
internal class IdentityListener(
    private val manager: PlayerIdentityManager,
    private val userAgent: UserAgent
) : UserStatusListener {
    override fun onLogin() {
        // The user is applied before refresh(), because refresh reads manager.userAgent to find
        // the player id.
        manager.applyLoggedInUser(userAgent, ON_LOGIN)
        manager.refresh()
    }

    override fun onProfileChanged(isSuccess: Boolean) {
        // A failed switch changes nothing, so no refresh is started.
        if (!isSuccess) return
        userAgent.currentProfileGuid?.let { manager.applyProfile(it, true) }
        manager.refresh()
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {
        // refresh checks isUserLoggedIn, so a logged-out user clears the identity instead of
        // starting a lookup.
        manager.refresh()
    }

    private companion object {
        const val ON_LOGIN = "onLogin"
    }
}
