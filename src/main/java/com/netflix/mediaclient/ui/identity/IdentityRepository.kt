package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.HandleSuggestionResponse
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/** What the handle screen asks of the account: the current profile, and checking, suggesting and saving a handle. */
interface IdentityRepository {
    suspend fun getProfilesList(): ProfilesResult

    suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result

    suspend fun suggestHandle(): HandleSuggestionResponse

    suspend fun setHandle(handle: String): SetHandleRequest.Result
}
