/*
 * Implements ProfilesApi on top of a ProfileStore for the current profile and a ProfileService for
 * lookups and preferred-language changes. Each service call runs in a coroutine launched on this
 * object's own context, which is Dispatchers.IO unless another is given. Its result is then passed
 * to the callback on Dispatchers.Main. Language changes write the returned language into the store
 * before the callback runs, so the store matches the service. Every entry point logs its call
 * first.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.sequence
import com.netflix.games.unwrap
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfilesApiImpl(
    private val profileStore: ProfileStore,
    private val profileService: ProfileService,
    override val logger: Logger,
    override val tag: String = ProfilesApiImpl.TAG,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ProfilesApi, CoroutineScope, LoggingContext {

    companion object {
        const val TAG = "ProfilesClientImpl"
    }

    override val currentProfile: NetflixResult<CurrentProfile>
        get() {
            logInfo("getCurrentProfile()")
            // Served from the store with no service call; a failure result is passed through
            // logFailure.
            return profileStore.currentProfile.logFailure()
        }

    override fun getProfiles(playerIds: List<String>, callback: Callback<Map<String, ProfileResult>>) {
        logInfo("getProfiles(playerIds=$playerIds, callback=$callback)")
        // Each id is parsed to a PlayerId and the results are combined and unwrapped, all on the
        // caller's thread. toSet collapses duplicate ids.
        val validPlayerIds = playerIds.map {
            PlayerId.parse(it)
        }.sequence().unwrap().toSet()

        // Returns at once; the fetch continues on this scope's context.
        launch {
            val result = profileService.fetchProfiles(validPlayerIds).logFailure()
            // Callbacks always run on the main dispatcher, so callers may update UI from them.
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String>) {
        logInfo("setPreferredLanguage(preferredLanguage=$preferredLanguage")
        launch {
            val result = profileService.setPreferredLanguage(preferredLanguage).logFailure()
            // Only a result carrying data updates the store, so a failed change leaves the stored
            // language as it was.
            result.data?.let {
                profileStore.setPreferredLanguage(it)
            }
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun resetPreferredLanguage(callback: Callback<String>) {
        logInfo("resetPreferredLanguage")
        launch {
            // The language the service reports after the reset is stored, just as for an explicit
            // set.
            val result = profileService.resetPreferredLanguage().logFailure()
            result.data?.let {
                profileStore.setPreferredLanguage(it)
            }
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }
}
