package com.netflix.mediaclient.service.user.init

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.user.StringDecryptor
import com.netflix.mediaclient.service.user.UserAgent

/**
 * A user id was kept but MSL no longer holds a user id token for it, so the user can't be sent for
 * any more: what was kept of it is dropped on this device only (no shared sign-out) and the agent
 * starts with nobody signed in.
 */
class RecoveredUserInfoInit(private val registry: AgentRegistry, private val userId: String?) : UserInfoInit() {
    override fun start() {
        Log.warn(StringDecryptor.Tex(""), StringDecryptor.Tex("") + userId)
        userAgent.session.logout(UserAgent.LogoutReason.LOCAL_ONLY)
        userAgent.initCompleted(AppHolder.OK)
    }
}
