/*
 * Switches profiles through the server and applies the answer to the user's session. Every failure
 * notifies listeners with false before returning its status; success stores the gamer token and
 * profile id, selects the profile and notifies true.
 */
package com.netflix.mediaclient.service.user

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation

/**
 * Switches to the account's profile [selectProfile] names through the server (profile switch,
 * with the PIN of a PIN-locked profile): on success the profile gets its gamer access token and
 * becomes the current, unlocked profile, and the user's listeners are told.
 */
class OnlineProfileSelector(
    private val userAgent: UserAgentImpl,
    private val mslAgent: MslAgent?,
    private val loggingAgent: LoggingAgent?,
) : ProfileSelector {
    override suspend fun selectProfile(profileGuid: String, pin: String?): Status {
        val session = userAgent.session
        // A GUID that is not in the session's cached profiles fails without a server call, also
        // when the session holds no profile list.
        val profile = session.profiles?.find { it.profileGuid == profileGuid }
            ?: return AppHolder.PROFILE_NOT_FOUND.also { userAgent.notifyProfileChanged(false) }
        // An empty PIN is sent as null, so "" and null behave alike.
        val outcome = try {
            userAgent.graphQLRepository.mutate(
                ProfileSwitchMutation(profileGuid, pin?.takeIf { it.isNotEmpty() }, NetflixPlatformProvider.getGamePlaySessionId())
            ).data?.ngpProfileSwitch
        } catch (e: ApolloNetworkException) {
            // This catch must stay before the general ApolloException one, which would also take
            // network failures.
            Log.warn(StringDecryptor.Tex(""), StringDecryptor.Tex("") + e)
            return AppHolder.NETWORK_ERROR.also { userAgent.notifyProfileChanged(false) }
        } catch (e: ApolloException) {
            Log.warn(StringDecryptor.Tex(""), StringDecryptor.Tex("") + e)
            return AppHolder.INTERNAL_ERROR.also { userAgent.notifyProfileChanged(false) }
        }
        val success = outcome?.onNGPProfileSwitchSuccess
        if (success == null) {
            Log.warn(StringDecryptor.Tex(""), StringDecryptor.Tex("") + outcome?.onNGPProfileSwitchFailure)
            // A server failure on a PIN-locked profile is read as a wrong PIN, on others as not
            // found; an answer with neither success nor failure is an internal error.
            val status = if (outcome?.onNGPProfileSwitchFailure != null && profile.isProfilePinLocked) AppHolder.PIN_MISMATCH
            else if (outcome?.onNGPProfileSwitchFailure != null) AppHolder.PROFILE_NOT_FOUND else AppHolder.INTERNAL_ERROR
            userAgent.notifyProfileChanged(false)
            return status
        }
        profile.gamerAccessToken = success.accessToken.token
        profile.gamerProfileId = success.ngpProfile.id
        // The token is switched under the store's lock, as MslUserLogout does, so MSL requests go
        // out for the user the server names.
        success.ngpAuthenticatedUser?.id?.let { userId ->
            synchronized(session.sessionStore) { session.sessionStore.setToken(userId) }
        }
        session.updateProfile(profile)
        // A PIN-locked profile is marked UNLOCKED, any other SELECTED.
        session.selectProfile(profileGuid, if (profile.isProfilePinLocked) ProfileSelectMode.UNLOCKED else ProfileSelectMode.SELECTED)
        userAgent.notifyProfileChanged(true)
        return AppHolder.OK
    }
}
