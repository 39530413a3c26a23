/*
 * Submits a handle change, refreshes user state, and returns the request's result unchanged.
 */
package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserAgentImpl.setHandleAndNotify(handle: String): SetHandleRequest.Result {
    // This is read before the request so listeners, on the main thread, hear only of a change from
    // not ready to ready.
    val profileWasReadyToUse = isProfileReadyToUse()
    val operationResult = SetHandleRequest(this, handle).execute()
    refreshUserState()
    if (!profileWasReadyToUse && isProfileReadyToUse()) withContext(Dispatchers.Main) { notifyUserStatusListeners() }
    return operationResult
}
