package com.netflix.mediaclient.service.user.init

import com.netflix.mediaclient.service.user.UserAgentImpl

/**
 * How UserAgentImpl restores the user at its start ([UserAgentImpl.initialize] picks one by what
 * was kept from the last run); [start] ends the agent's start with its status.
 */
abstract class UserInfoInit {
    lateinit var userAgent: UserAgentImpl

    abstract fun start()
}
