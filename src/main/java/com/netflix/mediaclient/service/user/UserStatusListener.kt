package com.netflix.mediaclient.service.user

/** Told of the user's sign-in, sign-out and profile changes; each listener takes what it needs. */
interface UserStatusListener {
    fun onLogin() {}

    fun onLogout(reason: UserAgent.LogoutReason) {}

    fun onUserChanged() {}

    fun onUserStatusChanged() {}

    fun onProfileChanged(isSuccess: Boolean) {}

    fun onProfilesFetched(isSuccess: Boolean) {}

    fun onAccountRefreshed() {}
}
