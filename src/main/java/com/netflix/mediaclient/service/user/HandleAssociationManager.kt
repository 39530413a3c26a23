package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.nfgsdk.internal.playeridentity.HandleRequestStatus

/**
 * Gives the current profile the gamer handle [associate] is asked for (SetHandleAndNotify): the
 * profile takes the full handle the server answers, and the user's listeners are told once the
 * profile became ready to play.
 */
class HandleAssociationManager(
    private val userAgent: UserAgentImpl,
    private val logger: ClLogger,
    private val mslAgent: MslAgent?,
) {
    suspend fun associate(handle: String): Status {
        val result = userAgent.setHandleAndNotify(handle)
        Log.debug(StringDecryptor.Tex(""), StringDecryptor.Tex("") + result.status())
        return when (result.status()) {
            HandleRequestStatus.Success -> AppHolder.OK
            HandleRequestStatus.NetworkError -> AppHolder.NETWORK_ERROR
            else -> AppHolder.INTERNAL_ERROR
        }
    }
}
