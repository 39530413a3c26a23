/*
 * Implements IdentityRepository by waiting for the platform's UserAgent on every call and running
 * the handle requests against it. When no agent comes back, each method returns a failure value
 * rather than throwing: an unavailable status for profiles, an UnknownError status for checking or
 * saving, and a suggestion response built from null and 0.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.user.setHandleAndNotify
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.nfgsdk.internal.playeridentity.HandleRequestStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.HandleSuggestionRequest
import com.netflix.nfgsdk.internal.playeridentity.network.HandleSuggestionResponse
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/** Handle operations on the signed-in user, through the platform's user agent. */
class IdentityRepositoryImpl : IdentityRepository {
    /**
     * Suspends until the platform hands out its UserAgent; a null here is what each method below
     * treats as having no agent.
     */
    private suspend fun userAgent(): UserAgent? = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)

    override suspend fun getProfilesList(): ProfilesResult {
        val agent = userAgent() ?: return ProfilesResult(AppHolder.unavailableStatus, emptyList(), null)
        // A null profile list becomes an empty one, so callers never get a null list, though the
        // current profile may still be null.
        return ProfilesResult(AppHolder.successStatus, agent.allProfiles?.toList() ?: emptyList(), agent.currentProfile)
    }

    override suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result =
        userAgent()?.let { CheckHandleAvailabilityRequest(it, handle).execute() }
            ?: CheckHandleAvailabilityRequest.Result(HandleRequestStatus.UnknownError, null)

    override suspend fun suggestHandle(): HandleSuggestionResponse =
        userAgent()?.let { HandleSuggestionRequest(it).execute() } ?: HandleSuggestionResponse(null, 0L)

    /** Saves the handle, then has the user agent re-read the profiles so the new handle is seen. */
    override suspend fun setHandle(handle: String): SetHandleRequest.Result {
        val agent = userAgent() ?: return SetHandleRequest.Result(HandleRequestStatus.UnknownError, null, null)
        // The agent must be a UserAgentImpl, because setHandleAndNotify is declared on that type.
        val result = (agent as UserAgentImpl).setHandleAndNotify(handle)
        // The refresh runs whether or not the save succeeded, and its outcome does not change the
        // result returned.
        agent.refreshProfiles(false)
        return result
    }
}
