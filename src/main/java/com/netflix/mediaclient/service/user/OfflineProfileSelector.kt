package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MslAgent

/**
 * Without a network, switches to a profile the device already knows: one MSL holds a user id token
 * for, checked against the PIN kept in the profile store ([selectProfile] in SelectProfileContinuation).
 */
class OfflineProfileSelector(
    private val userAgent: UserAgentImpl,
    private val mslAgent: MslAgent?,
    private val loggingAgent: LoggingAgent?,
) : ProfileSelector {
    override suspend fun selectProfile(profileGuid: String, pin: String?): Status =
        com.netflix.mediaclient.service.user.selectProfile(profileGuid, userAgent, pin)
}
