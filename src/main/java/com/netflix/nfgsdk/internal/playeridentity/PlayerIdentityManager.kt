package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesRequest
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesResponse
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.cl.model.game.PlayerStatus
import com.netflix.games.NetflixResult
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.player.profiles.Profile
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.playeridentity.network.FetchProfilesRequest
import com.netflix.nfgsdk.internal.session.Session2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The games agent's hold on who the player is: the signed-in user's current profile and that
 * player's public identity (player id and gamer handle). [refresh] looks the identity up again
 * (the players query), reporting the lookup through [statusProvider]; [identity] is the last one
 * found, null while nobody is signed in.
 */
internal class PlayerIdentityManager(context: Context) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    @Volatile
    var userAgent: UserAgent? = null

    @Volatile
    var session: Session2? = null

    /** Where the lookups are reported; set once the session agent is known. */
    @Volatile
    var statusProvider: IdentityUpdater? = null

    val identityStore: PlayerIdentityStore = PlayerIdentityStore(DefaultClLogger())

    /** Keeps the identity in step with sign-in, profile switches and sign-out; registered once. */
    var listener: IdentityListener? = null

    @Volatile
    private var profileGuid: String? = null

    private val _identity = MutableStateFlow<Profile?>(null)
    val identity: StateFlow<Profile?> = _identity.asStateFlow()

    private var lookup: Job? = null

    /**
     * Makes [guid] the current profile. A different profile is a different player: the identity
     * found for the previous one is dropped, and with [notify] the switch is logged.
     */
    fun applyProfile(guid: String, notify: Boolean) {
        val previous = profileGuid
        profileGuid = guid
        if (previous != null && previous != guid) {
            _identity.value = null
            if (notify) Log.debug(TAG, "profile changed")
        }
    }

    /** Takes [userAgent]'s signed-in user and its current profile ([reason]: what signed it in). */
    fun applyLoggedInUser(userAgent: UserAgent, reason: String) {
        this.userAgent = userAgent
        Log.debug(TAG, reason)
        userAgent.currentProfileGuid?.let { applyProfile(it, false) }
    }

    /** Looks the current player's identity up again; without a signed-in player there is none. */
    fun refresh() {
        val agent = userAgent
        val playerId = agent?.takeIf { it.isUserLoggedIn }?.getCurrentPlayerId()
        synchronized(this) {
            lookup?.cancel()
            if (agent == null || playerId == null) {
                _identity.value = null
                lookup = null
                return
            }
            lookup = launch {
                val found = lookUp(agent, playerId)
                synchronized(this@PlayerIdentityManager) { if (isActive) _identity.value = found }
            }
        }
    }

    private suspend fun lookUp(agent: UserAgent, playerId: String): Profile? {
        val reporter = statusProvider
        reporter?.identityStore?.clLogger?.log(GetPlayerIdentitiesRequest(arrayOf(playerId), reporter.sessionId))
        val response = try {
            FetchProfilesRequest(agent, listOf(playerId)).execute()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetflixResult.withError(-1, e.message)
        }
        val result = response.data?.get(playerId)
        val profile = result?.profile
        if (reporter != null) {
            val status = when (result?.error?.code) {
                -2002 -> PlayerStatus.notFound
                -2003 -> PlayerStatus.unavailable
                else -> PlayerStatus.ok
            }
            val results = result?.let { arrayOf(PlayerIdentityResult(profile?.let { PlayerIdentity(it.playerId) }, status)) } ?: arrayOf()
            val serviceStatus = when (response.error?.code) {
                null -> PlayerIdentityServiceStatus.ok
                -7 -> PlayerIdentityServiceStatus.errorNetwork
                -2001 -> PlayerIdentityServiceStatus.errorLimitExceeded
                else -> PlayerIdentityServiceStatus.errorUnknown
            }
            reporter.identityStore.clLogger.log(GetPlayerIdentitiesResponse(serviceStatus, results, reporter.sessionId))
        }
        return profile
    }

    private companion object {
        const val TAG = "nf_identity"
    }
}
