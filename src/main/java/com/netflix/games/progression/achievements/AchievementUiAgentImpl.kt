/*
 * Keeps the shared achievement uiState in step with local stats and starts follow-up work once
 * achievements exist. doInit connects the user agent and network client, then either runs cleanup
 * and refresh at once or registers a user-status listener that does so later.
 * refreshAndCheckToEnable sets availability from the database before and after the refresh handler
 * runs. The first time it finds achievements, it registers the user listener, starts unlock
 * notifications and registers the network callback. The registered, userStatusListener and
 * networkCallback fields keep each of these from being set up twice.
 */
package com.netflix.games.progression.achievements

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import android.os.SystemClock
import com.netflix.games.NetflixGames
import com.netflix.games.progression.achievements.cl.AchievementLogger
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.handlers.AchievementHandlers
import com.netflix.games.progression.achievements.network.AchievementNetworkClient
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementAvailability
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.graphQLRepository
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AchievementUiAgentImpl(override val context: Context) : CoroutineScope, AchievementsAgentApi {
    override var userAgent: UserAgent? = null
    private var registered: Boolean = false
    private var userStatusListener: AchievementUserStatusListener? = null
    private var networkCallback: AchievementNetworkCallback? = null

    private val achievementCl = AchievementLogger()

    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + CoroutineName("AchievementUiAgentImpl")

    override val statsDao =
        AchievementDatabase(
            context,
        )

    override val networkClient = AchievementNetworkClient(achievementCl)
    /**
     * Set at construction, reset when the network callback is registered, and read and updated by
     * AchievementNetworkCallback to limit how often refreshes run.
     */
    var lastNetworkCheckTime: Long = SystemClock.elapsedRealtime()
    /**
     * Measured in milliseconds against differences of SystemClock.elapsedRealtime values.
     */
    val refreshIntervalMs = 20000 // 20 seconds
    val uiState = AchievementFeature.uiState

    fun doInit(localAgent: UserAgent) {
        userAgent = localAgent
        // The cast throws ClassCastException if the passed UserAgent is not an AgentBase.
        networkClient.graphQLRepository = (localAgent as AgentBase).graphQLRepository

        // Both a login and a selected profile are needed. Otherwise the work waits for the
        // listener's onLogin.
        if (localAgent.isUserLoggedIn && localAgent.currentProfileGuid != null) {
            // Start the init process if ready
            this.launch {
                cleanupAchievementsFromOldAccount(localAgent)
                refreshAndCheckToEnable(localAgent)
            }
        } else if (userStatusListener == null) {
            Log.debug(TAG, "registerForUserStateChanges loggedIn?:${localAgent.isUserLoggedIn}")
            val listener =
                AchievementUserStatusListener(
                    this,
                    localAgent,
                )
            localAgent.addListener(listener)
            userStatusListener = listener
        } else {
            Log.debug(
                TAG,
                "userAgent state listener already registered, ignore.",
            )
        }
        Log.debug(
            TAG,
            "doInit done, areAchievementsPresent: ${uiState.availability == AchievementAvailability.AVAILABLE}",
        )
    }

    /**
     * Removes stat entries for profiles which are no longer on this device.
     */
    suspend fun cleanupAchievementsFromOldAccount(userAgent: UserAgent) {
        Log.debug(TAG, "cleanupAchievementsFromOldAccount")
        // A null profile list returns early, so nothing is deleted. An empty list gives an empty
        // set, which deletes every stored profile.
        val currentProfiles: Set<String> =
            userAgent.allProfiles?.map { profile -> profile.profileGuid }?.toSet() ?: return

        var removed = 0
        // Example: stored profiles {A, B} with current profiles {A} deletes B, and the count
        // returned by deleteProfile is added to removed.
        statsDao.getProfileGuids().forEach { storedProfile ->
            if (!currentProfiles.contains(storedProfile)) {
                val deleted = statsDao.deleteProfile(storedProfile)
                Log.debug(
                    TAG,
                    "Deleting $deleted stat entries for profile $storedProfile",
                )
                removed += deleted
            }
        }
        Log.debug(TAG, "cleanupAchievementsFromOldAccount: deleted $removed stats")
    }

    /**
     * Sends cached events and enables the UI if there are achievements configured.
     */
    suspend fun refreshAndCheckToEnable(passedUserAgent: UserAgent) {
        //check for local data before any network calls
        if (statsDao.areAchievementsPresent() &&
            (uiState.availability != AchievementAvailability.AVAILABLE)
        ) {
            // Cached stats mark achievements AVAILABLE before the refresh handler runs, so the UI
            // does not wait for the refresh.
            uiState.availability = AchievementAvailability.AVAILABLE
        }
        Log.debug(
            TAG,
            "refreshAndCheckToEnable: trySendEventsInBackground  profile: ${passedUserAgent.currentProfileGuid} ",
        )

        AchievementHandlers.refreshHandler.refresh(
            profileId = passedUserAgent.currentProfileGuid,
            context = context,
            statsDao = statsDao,
            networkClient = networkClient,
            achievementCl = achievementCl,
            traceId = AchievementHandlerRegistry.traceId(),
        )

        // The database is queried again after the refresh, so availability reflects whatever the
        // refresh stored.
        val areAchievementsPresent = statsDao.areAchievementsPresent()
        // AVAILABLE is never downgraded. UNKNOWN or NOT_AVAILABLE is replaced by the result of the
        // second database check.
        if (uiState.availability != AchievementAvailability.AVAILABLE) {
            uiState.availability =
                if (areAchievementsPresent) AchievementAvailability.AVAILABLE
                else AchievementAvailability.NOT_AVAILABLE
        }

        if (areAchievementsPresent) {
            // Once registered is set, later calls on this instance only update availability and
            // skip the listener, notification and network setup.
            if (!registered) {
                // mark as registered.  This is a one time operation
                registered = true
                // A listener may already exist from doInit's logged-out path.
                if (userStatusListener == null) {
                    Log.debug(
                        TAG,
                        "registerForUserStateChanges loggedIn?:${passedUserAgent.isUserLoggedIn}",
                    )

                    val listener =
                        AchievementUserStatusListener(
                            this,
                            passedUserAgent,
                        )
                    passedUserAgent.addListener(listener)
                    userStatusListener = listener
                } else {
                    Log.debug(
                        TAG,
                        "userAgent state listener already registered, ignore.",
                    )
                }
                NetflixGames.getInstance().achievementApi
                // Achievements found: the unlock popups start following the game's activities
                NetflixGames.getInstance().sdkImpl.gameAppContext.uiFlowController?.startAchievementNotifications()
                if (networkCallback == null) {
                    Log.debug(
                        TAG,
                        "setupNetworkListener loggedIn: ${passedUserAgent.isUserLoggedIn}, areAchievementsPresent: ${uiState.availability == AchievementAvailability.AVAILABLE}",
                    )
                    // Resetting the time here means an onAvailable delivered within 20 s of
                    // registration is skipped, because availability is already AVAILABLE at this
                    // point.
                    lastNetworkCheckTime = SystemClock.elapsedRealtime()
                    val nCallback = AchievementNetworkCallback(this, passedUserAgent)
                    networkCallback = nCallback
                    // A network matches if it has internet capability and uses either Wi-Fi or
                    // cellular, since the transport types are alternatives.
                    val request = NetworkRequest.Builder()
                        .addCapability(NET_CAPABILITY_INTERNET)
                        .addTransportType(TRANSPORT_WIFI)
                        .addTransportType(TRANSPORT_CELLULAR)
                        .build()
                    val connectivityManager = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
                    connectivityManager.registerNetworkCallback(request, nCallback)
                }
                Log.debug(
                    TAG,
                    "toEnable done, areAchievementsPresent: ${uiState.availability == AchievementAvailability.AVAILABLE}",
                )
            }
        }
    }

    companion object {
        const val TAG = "nf_achievementUiAgent"
    }
}
