package com.netflix.mediaclient.service.user.init

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.user.StringDecryptor
import kotlinx.coroutines.launch

/**
 * The kept user still has its MSL user id token: the agent starts signed in with the kept user and
 * profiles, and refreshes the profiles from the server in the background.
 */
class MslUserInfoInit(private val registry: AgentRegistry) : UserInfoInit() {
    override fun start() {
        val agent = userAgent
        Log.debugFormat(StringDecryptor.Tex(""), StringDecryptor.Tex(""), agent.session.savedUserId)
        agent.initCompleted(AppHolder.OK)
        agent.launch {
            try {
                agent.refreshProfiles(false)
            } catch (e: Exception) {
                Log.warn(StringDecryptor.Tex(""), StringDecryptor.Tex("") + e)
            }
        }
    }
}
