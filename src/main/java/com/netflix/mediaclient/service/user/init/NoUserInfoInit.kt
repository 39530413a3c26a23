package com.netflix.mediaclient.service.user.init

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.AgentHost
import com.netflix.mediaclient.service.user.StringDecryptor

/** No user was kept from the last run: the agent starts with nobody signed in. */
class NoUserInfoInit(private val host: AgentHost) : UserInfoInit() {
    override fun start() {
        Log.debug(StringDecryptor.Tex(""), StringDecryptor.Tex(""))
        userAgent.initCompleted(AppHolder.OK)
    }
}
