/*
 * Forwards user-agent status events to a GameUserManager.Callback, always reporting AppHolder.OK.
 * Login and successful profile changes pass the current profile guid and name, logout passes the
 * reason's enum name, and account refreshes and profile fetches are ignored.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.AppHolder

class ProfileStatusListener(
    private val userAgentHolder: UserAgentHolder,
    private val listener: GameUserManager.Callback
) : UserStatusListener {
    public override fun onLogin() {
        // If there is no current profile, the name goes to the listener as null.
        val userProfile = userAgentHolder.userAgent.currentProfile
        listener.onLoginComplete(
            AppHolder.OK,
            userAgentHolder.userAgent.currentProfileGuid,
            userProfile?.profileName,
            null
        )
    }

    public override fun onProfileChanged(isSuccess: Boolean) {
        // A failed profile change sends nothing to the listener.
        if (isSuccess) {
            val userProfile = userAgentHolder.userAgent.currentProfile
            listener.onProfileChangeComplete(
                AppHolder.OK,
                userAgentHolder.userAgent.currentProfileGuid,
                userProfile?.profileName,
                null
            )
        }
    }

    public override fun onAccountRefreshed() {
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {
        listener.onLogoutComplete(AppHolder.OK, reason.name)
    }

    public override fun onProfilesFetched(isSuccess: Boolean) {
    }
}
