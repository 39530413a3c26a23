/*
 * Decides whether a player may enter a game and, if not, where to send them, returning a
 * CheckAccessResult with a state, a status and logging fields. checkPlayerAccess takes the offline
 * path when no network is available and the connected path otherwise. It then logs an error event
 * for error statuses and an end event for every result. On the connected path, users who are not
 * logged in start the sign-in flow. Signed-in users go through a suggested-logout check, a
 * shared-logout check and then the server NGP access check. A signed-in check that fails on the
 * network is retried offline, relying only on a stored offline expiry time.
 */
package com.netflix.games.player.access

import android.os.SystemClock
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.player.access.AccessState.PLAYER_ACCESS_LOST
import com.netflix.games.player.access.AccessState.PLAYER_ACCESS_OK
import com.netflix.games.player.access.AccessState.SHOW_DISCOVERY_HOME
import com.netflix.games.player.access.AccessState.SHOW_DISCOVERY_PROFILE_GATE
import com.netflix.games.player.access.AccessState.SHOW_ERROR
import com.netflix.games.player.access.AccessState.SHOW_PROFILE_GATE
import com.netflix.games.player.access.AccessState.TRY_OFFLINE_ON_NETWORK_ERROR
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.AppHolder.NO_CONNECTIVITY
import com.netflix.mediaclient.android.app.AppHolder.OK
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.ProfileHandleUtils
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserState
import com.netflix.mediaclient.service.user.volley.NgpErrorMapper
import com.netflix.mediaclient.service.webclient.model.leafs.game.TokenResponse
import com.netflix.mediaclient.service.webclient.model.leafs.game.TraceableStatus
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.EncryptedPrefs
import com.netflix.mediaclient.util.NetworkUtil
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.nfgsdk.internal.BaseAccessWorkflow
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.session.Session2
import com.netflix.nfgsdk.internal.session.SessionAgent
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Every constructor argument is passed straight to BaseAccessWorkflow, and the methods below read
 * them back as inherited members such as userAgent, gameSession, clLogger and requestId.
 */
internal class OnlineCheckAccessWorkflow(
    gameAppContext: GameAppContext,
    netflixPlatform: NetflixPlatform,
    userAgent: UserAgent,
    clLogger: ClLogger,
    postLoginNavigationManager: UserState,
    gameSession: SessionAgent,
    requestId: String
) : BaseAccessWorkflow(
    gameAppContext,
    netflixPlatform,
    userAgent,
    clLogger,
    postLoginNavigationManager,
    gameSession,
    requestId
) {

    /**
     * Answers without the network, using the user state and the offline expiry time in seconds
     * stored in the auth checker's offline permission prefs. Every result built here has isCached
     * = true. Access is allowed only while the current time in whole seconds is strictly below
     * that expiry. For example, 1,700,000,000,900 ms gives 1,700,000,000 s, which passes an expiry
     * of 1,700,000,001 but fails an expiry equal to 1,700,000,000.
     */
    fun checkPlayerAccessOffline(): CheckAccessResult {
        // The Session2 cast throws ClassCastException if the session is any other agent.
        Log.info(
            TAG,
            "checkPlayerAccess offline ${userAgent.userState}",
        )
        return when (userAgent.userState) {
            UserAgent.UserState.LOGGED_IN,
            UserAgent.UserState.NO_PROFILE,
            UserAgent.UserState.PROFILE_NOT_SELECTED,
            UserAgent.UserState.PROFILE_SELECTED -> {
                val authChecker = (gameSession as Session2).authChecker
                // Stays false when there is no auth checker, so a missing checker ends in the same
                // expired-token error as a missing or past expiry.
                var canContinueOffline = false
                if (authChecker != null) {
                    val prefs = authChecker.sessionState.offlinePermissionProvider.prefs.value
                    val expiryDateSeconds = try {
                        // -1 is the default when nothing is stored, and a failed read is logged
                        // and mapped to the same -1, so both cases count as having no offline
                        // permission.
                        prefs.getLong(-1L)
                    } catch (e: Throwable) {
                        Log.errorWithThrowable(EncryptedPrefs.TAG, e, "Failed to get long preferences!")
                        -1L
                    }
                    if (expiryDateSeconds == -1L) {
                        Log.info(
                            "GameOfflinePermissionProviderImpl",
                            "No expiry date found for offline token. Can't continue offline."
                        )
                    } else {
                        val currentTimeSeconds =
                            System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS).inWholeSeconds
                        if (currentTimeSeconds < expiryDateSeconds) {
                            canContinueOffline = true
                        }
                        Log.info(
                            "GameOfflinePermissionProviderImpl",
                            "Current time: $currentTimeSeconds, expiry date: $expiryDateSeconds. Can continue offline: $canContinueOffline"
                        )
                    }
                }
                if (canContinueOffline) {
                    Log.debug(TAG, "checkPlayerAccess offline. OfflineAlreadyLoggedIn.")
                    // A user whose profile is not ready to use (still to choose, or incomplete) is
                    // sent to the profile gate instead of getting PLAYER_ACCESS_OK.
                    if (!userAgent.isProfileReadyToUse()) {
                        // The pin lock is tested first, so a pin-locked profile reports
                        // reselection even when it is also incomplete; if neither test holds the
                        // reason is unknown, the same order used in checkSharedLogoutAndNgpAccess.
                        val gateReason = when {
                            userAgent.currentProfile?.isProfilePinLocked == true -> ProfileGateReason.checkAccessProfileReselectionRequired
                            !ProfileHandleUtils.isProfileReady(userAgent.currentProfile) -> ProfileGateReason.currentProfileIncomplete
                            else -> ProfileGateReason.unknown
                        }
                        CheckAccessResult(
                            state = AccessState.SHOW_PROFILE_GATE,
                            status = OK,
                            profileGateReason = gateReason,
                            isCached = true
                        )
                    } else {
                        CheckAccessResult(
                            state = AccessState.PLAYER_ACCESS_OK,
                            status = OK,
                            logReason = "OfflineAlreadyLoggedIn",
                            isCached = true
                        )
                    }
                } else {
                    // Reached when the auth checker is missing, no expiry is stored, the read
                    // failed or the expiry has passed.
                    CheckAccessResult(
                        state = AccessState.SHOW_ERROR,
                        status = AppHolder.NGP_OFFLINE_TOKEN_EXPIRED,
                        logReason = null,
                        isCached = true
                    )
                }
            }

            else -> {
                // Users in no logged-in state cannot be checked offline, so they get an error with
                // NO_CONNECTIVITY status instead of a sign-in flow.
                Log.warn(TAG, "checkPlayerAccess offline. SdkInitFailed.")
                CheckAccessResult(
                    state = AccessState.SHOW_ERROR,
                    status = NO_CONNECTIVITY,
                    isCached = true
                )
            }
        }
    }

    /**
     * Handles users who are signed in but have no usable profile. If performSharedLogoutCheck
     * reports no logout is needed, the user is sent to the profile gate with the
     * incomplete-profile reason. Otherwise a shared logout is requested and the result is
     * PLAYER_ACCESS_LOST whatever the logout returned, since that value is only logged.
     */
    suspend fun checkSharedLogoutNoProfile(): CheckAccessResult {
        val shouldLogout = userAgent.performSharedLogoutCheck()
        Log.info(TAG, "checkSharedLogoutNoProfile shouldLogout=${shouldLogout}")
        return if (!shouldLogout) {
            Log.info(TAG, "checkPlayerAccess SignedInForceSelectProfile, start profile gate")
            CheckAccessResult(
                state = AccessState.SHOW_PROFILE_GATE,
                status = OK,
                profileGateReason = ProfileGateReason.currentProfileIncomplete
            )
        } else {
            val logoutResult = userAgent.requestSharedLogout()
            Log.debug(TAG, "Shared logout result $logoutResult")
            CheckAccessResult(
                state = AccessState.PLAYER_ACCESS_LOST,
                status = OK,
                logReason = "Shared logout",
            )
        }
    }

    /**
     * Logs the player out with the LOGOUT_SUGGESTED reason and always reports PLAYER_ACCESS_LOST;
     * the logout's outcome is only logged and never changes the result.
     */
    suspend fun handleLogoutSuggested(): CheckAccessResult {
        val logoutResult = userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.LOGOUT_SUGGESTED)
        Log.debug(TAG, "Shared logout result $logoutResult")
        return CheckAccessResult(
            state = AccessState.PLAYER_ACCESS_LOST,
            status = OK,
            logReason = "Logout suggested",
        )
    }

    suspend fun checkPlayerAccessConnected(): CheckAccessResult {
        Log.debug(TAG, "checkPlayerAccess connected ${userAgent.userState}")
        // This when has no else branch, so its cases cover every user state, and both signed-in
        // groups handle a suggested logout before anything else.
        val accessResult = when (userAgent.userState) {
            UserAgent.UserState.NOT_LOGGED_IN -> {
                Log.debug(TAG, "checkPlayerAccess NotSignedIn. Start login flow...")
                userAgent.startSsoFlow()
            }

            UserAgent.UserState.LOGGED_IN,
            UserAgent.UserState.PROFILE_SELECTED -> {
                val sessionState = (gameSession as Session2).authChecker?.sessionState
                if (sessionState != null && sessionState.logoutSuggested) {
                    sessionState.logoutSuggested = false
                    // Both the in-memory flag and the stored preference are cleared before logging
                    // out, so the suggestion forces one logout instead of repeating on every later
                    // check.
                    PrefsUtils.putBoolean(sessionState.context, "pref_ngp_logout_suggested", false)
                    PrefsUtils.commit2(sessionState.context)
                    Log.debug(TAG, "force logout performed on SignedIn")
                    return handleLogoutSuggested()
                }
                Log.debug(TAG, "checkPlayerAccess SignedIn")
                checkSharedLogoutAndNgpAccess("onlineSignedIn")
            }

            UserAgent.UserState.NO_PROFILE,
            UserAgent.UserState.PROFILE_NOT_SELECTED -> {
                val sessionState = (gameSession as Session2).authChecker?.sessionState
                if (sessionState != null && sessionState.logoutSuggested) {
                    sessionState.logoutSuggested = false
                    PrefsUtils.putBoolean(sessionState.context, "pref_ngp_logout_suggested", false)
                    PrefsUtils.commit2(sessionState.context)
                    Log.debug(TAG, "force logout performed on SignedInForceSelectProfile")
                    return handleLogoutSuggested()
                }
                // Returns directly, so NO_PROFILE and PROFILE_NOT_SELECTED results, like the early
                // returns after a suggested logout, never reach the offline fallback below.
                return checkSharedLogoutNoProfile()
            }
        }

        // A signed-in check that could not reach the server (TRY_OFFLINE_ON_NETWORK_ERROR) falls
        // back to the offline check.
        val result = if (accessResult.state == AccessState.TRY_OFFLINE_ON_NETWORK_ERROR) {
            Log.debug(TAG, "CheckAccess network error, try check access offline")
            checkPlayerAccessOffline()
        } else {
            accessResult
        }
        return result
    }

    /**
     * Entry point overriding BaseAccessWorkflow. Network availability is tested once up front, and
     * with no network the connected path, including sign-in and the server check, is skipped
     * entirely.
     */
    override suspend fun checkPlayerAccess(): CheckAccessResult {
        val result = if (!NetworkUtil.isNetworkAvailable(gameAppContext.appContext)) {
            checkPlayerAccessOffline()
        } else {
            checkPlayerAccessConnected()
        }
        // An error status first logs an error event with the auth error type, the status code's
        // name and numeric value and the session id. Both events measure their duration as
        // elapsedRealtime minus the inherited startTime.
        if (result.status.isError) {
            clLogger.logEvent(
                PlayerAccessCheckError(
                    1L,
                    SystemClock.elapsedRealtime() - startTime,
                    null,
                    requestId,
                    ErrorType.auth,
                    ErrorDetails(
                        result.status.statusCode.name,
                        result.status.statusCode.value.toString(),
                        false,
                        null,
                        null
                    ),
                    (gameSession as Session2).sessionId
                )
            )
        }
        // Logged for every result, with success meaning exactly PLAYER_ACCESS_OK; a redirect such
        // as SHOW_DISCOVERY_HOME counts as not successful here.
        clLogger.logEvent(
            PlayerAccessCheckEnd(
                result.state == AccessState.PLAYER_ACCESS_OK,
                result.traceId,
                result.isCached,
                1L,
                result.status.statusCode.value.toString(),
                result.status.statusCode.name,
                SystemClock.elapsedRealtime() - startTime,
                requestId,
                (gameSession as Session2).sessionId
            )
        )
        return result
    }

    /**
     * Runs the shared logout check, then asks the server for NGP access through the session and
     * maps the answer to an access state. A TokenResponse carries a status and optional denied and
     * limit errors. A TraceableStatus carries the status of a failed request. The caller string is
     * only passed through as the result's logReason.
     */
    suspend fun checkSharedLogoutAndNgpAccess(caller: String): CheckAccessResult {
        Log.verbose(TAG, "checkSharedLogoutAndNgpAccess $caller")
        val shouldLogout = userAgent.performSharedLogoutCheck()
        // NGP access is only checked when no shared logout is required; otherwise this returns
        // early with PLAYER_ACCESS_LOST. The check names the game play session (not this check's
        // request id), so the server counts each running game once.
        val ngpStatus = if (!shouldLogout) {
            (gameSession as Session2).checkNgpAccess(gameSession.sessionId() ?: requestId)
        } else {
            val result = userAgent.requestSharedLogout()
            Log.debug(TAG, "Shared logout result $result")
            return CheckAccessResult(
                state = AccessState.PLAYER_ACCESS_LOST,
                status = OK,
                logReason = "Forced logout",
            )
        }
        val result = when (ngpStatus) {
            is TokenResponse -> {
                // Status starts from the response's own code, or NO_STATUS_CODE when it has none.
                // A denied error replaces it with the mapper's code, and a limit error, applied
                // afterwards, replaces whatever came before. For example, OK plus a denied error
                // plus a limit error with reason TOKENS_EXCEEDED ends as TOKENS_EXCEEDED, which
                // maps to SHOW_ERROR.
                var status = ngpStatus.status.statusCode ?: StatusCode.NO_STATUS_CODE
                ngpStatus.deniedError?.let{
                    status = NgpErrorMapper.map(it.action, it.localizedMessage).statusCode
                }

                ngpStatus.limitError?.let{
                    val reason = it.reason
                    val message = it.localizedMessage
                    // Both ONLINE_SLOTS_EXCEEDED and NO_SLOTS_AVAILABLE map to NO_SLOTS_AVAILABLE,
                    // and any other reason, including null, becomes LIMIT_ERROR.
                    status = when (reason) {
                        "ONLINE_SLOTS_EXCEEDED" -> DetailedStatusException(StatusCode.NO_SLOTS_AVAILABLE)
                        "TOKENS_EXCEEDED" ->  DetailedStatusException(StatusCode.TOKENS_EXCEEDED)
                        "NO_SLOTS_AVAILABLE" ->  DetailedStatusException(StatusCode.NO_SLOTS_AVAILABLE)
                        else ->  DetailedStatusException(StatusCode.LIMIT_ERROR)
                    }.apply {
                        if (message != null) {
                            this.message = message
                            this.retryable = true
                        }
                    }.statusCode
                }

                // Only OK grants access. Denied or expired access loses it, and a missing profile
                // goes to the profile gate. Every other code, including NO_STATUS_CODE and all
                // limit codes, shows an error.
                val updatedState: AccessState = when (status) {
                    StatusCode.NGP_ACCESS_DENIED,
                    StatusCode.NGP_ACCESS_EXPIRED -> PLAYER_ACCESS_LOST
                    StatusCode.PROFILE_NOT_FOUND -> SHOW_PROFILE_GATE
                    StatusCode.OK -> PLAYER_ACCESS_OK
                    else -> SHOW_ERROR
                }
                // Order matters: a profile not ready to use goes to the profile gate before primary
                // mode is checked, and primary mode wins over secondary mode. Only PLAYER_ACCESS_OK
                // is ever redirected.
                val nextState = if (updatedState == PLAYER_ACCESS_OK && !userAgent.isProfileReadyToUse()) {
                    SHOW_PROFILE_GATE
                } else if (updatedState == PLAYER_ACCESS_OK && postLoginNavigationManager.isPrimaryModeEnabled) {
                    SHOW_DISCOVERY_HOME
                }else if (updatedState == PLAYER_ACCESS_OK && postLoginNavigationManager.isSecondaryModeEnabled) {
                    SHOW_DISCOVERY_PROFILE_GATE
                } else {
                    updatedState
                }

                // The gate reason is computed for every state, not just the profile gate states,
                // and is attached to the result either way.
                val gateReason = when {
                    userAgent.currentProfile?.isProfilePinLocked == true -> {
                        ProfileGateReason.checkAccessProfileReselectionRequired
                    }
                    !ProfileHandleUtils.isProfileReady(userAgent.currentProfile) -> {
                        ProfileGateReason.currentProfileIncomplete
                    }
                    else -> ProfileGateReason.unknown
                }

                // The status is rewrapped in a fresh DetailedStatusException from the final code,
                // and the server's traceId is carried into the result for the end event.
                CheckAccessResult(
                    state = nextState,
                    status = DetailedStatusException(status),
                    logReason = caller,
                    profileGateReason = gateReason,
                    traceId = ngpStatus.traceId
                ).also {
                    Log.debug(TAG, "checkNgpAccess: $it")
                }
            }

            is TraceableStatus -> {
                val networkAccessError = ngpStatus.status.isNetworkError
                // Only a network error becomes TRY_OFFLINE_ON_NETWORK_ERROR, which
                // checkPlayerAccessConnected turns into an offline check. Any other failure shows
                // an error with the request's own status.
                val nextState = if (networkAccessError) TRY_OFFLINE_ON_NETWORK_ERROR else SHOW_ERROR
                Log.debug(
                    TAG,
                    "checkNgpAccess: onGameCheckAccessError ${ngpStatus.status.statusCode} nextState: $nextState"
                )
                CheckAccessResult(
                    state = nextState, status = ngpStatus.status,
                    logReason = caller,
                    traceId = ngpStatus.traceId
                )
            }

            else -> throw IllegalStateException("Unknown game result $ngpStatus")
        }
        return result
    }

    companion object {
        private const val TAG = "nf_OnlineCheckAccessWorkflow"
    }
}
